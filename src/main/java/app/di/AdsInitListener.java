/*
 * Runs once the mobile ads SDK reports initialization complete: it sets the global request
 * configuration with a test device list, then signals the activity's main view model that ads may
 * be requested.
 */
package app.di;

import com.blockchain.android.MainActivity;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.List;

import p1.a.p.i.a;

public final class AdsInitListener implements OnInitializationCompleteListener {
    public final MainActivity activity;

    public AdsInitListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        List<String> testDeviceIds = a.f2("A16C5542AFBA682E444FCDD12F87B1D7");
        // The configuration is applied only after initialization, so ad requests made before the
        // signal below do not see it.
        MobileAds.setRequestConfiguration(
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build());

        // postValue is used so the signal is queued to the main thread whichever thread runs this
        // callback; the value is Unit and carries no data.
        activity.getMainViewModel().getAdsReady().postValue(kotlin.Unit.INSTANCE);
    }
}
