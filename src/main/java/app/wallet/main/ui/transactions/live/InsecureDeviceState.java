package app.wallet.main.ui.transactions.live;

import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;

import androidx.lifecycle.LiveData;

/**
 * Whether the device is insecure: true while it has no screen lock (PIN, pattern or password), so
 * anyone holding it can open the wallet. Checked again each time it becomes observed.
 */
public final class InsecureDeviceState extends LiveData<Boolean> {
    public final Application application;

    public InsecureDeviceState(Application application) {
        this.application = application;
    }

    @Override
    public void onActive() {
        KeyguardManager keyguardManager = (KeyguardManager) application.getSystemService(Context.KEYGUARD_SERVICE);
        setValue(keyguardManager == null || !keyguardManager.isDeviceSecure());
    }
}
