package app.di;

import android.widget.Toast;

import com.blockchain.android.MainActivity;

/**
 * Shows each billing message of the upgrade screen's view model once, as a toast.
 */
public final class UpgradeStateObserver<T> implements m1.r.h0 {
    public final MainActivity activity;

    public UpgradeStateObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void d(Object o) {
        Event<?> event = (Event<?>) o;
        Object message = event != null ? event.getContentIfNotHandled() : null;
        if (message != null) {
            Toast.makeText(activity, message.toString(), Toast.LENGTH_SHORT).show();
        }
    }
}
