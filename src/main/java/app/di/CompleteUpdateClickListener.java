package app.di;

import android.view.View;

import com.blockchain.android.MainActivity;

/**
 * The snackbar's action once an update has downloaded: installs it and restarts the app.
 */
public final class CompleteUpdateClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public CompleteUpdateClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.appUpdateManager.a();
    }
}
