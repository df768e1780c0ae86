package app.di;

import com.blockchain.android.MainActivity;

/**
 * The MainActivity whose dialog the listener serves.
 */
public final class RestoreFailPrompt {
    public final MainActivity this$0;

    public RestoreFailPrompt(MainActivity activity) {
        this.this$0 = activity;
    }
}
