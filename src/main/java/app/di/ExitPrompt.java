package app.di;

import com.blockchain.android.MainActivity;

/**
 * The MainActivity whose dialog the listener serves.
 */
public final class ExitPrompt {
    public final MainActivity this$0;

    public ExitPrompt(MainActivity activity) {
        this.this$0 = activity;
    }
}
