// Stand-in for the UMP SDK's internal consent information, which the stand-in UMP
// (com.google.android.ump) hands out: a = its store, whose a = the shared preferences that hold
// "consent_status"; c.b = the consent form on offer, never set here. An update asks no server and
// succeeds as the library's not-required case.
package consent.funding.internal;

import android.app.Activity;
import android.content.SharedPreferences;

import java.util.concurrent.atomic.AtomicReference;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;

public final class w1_2 implements ConsentInformation {
    public final Store a;
    public final FormSource c = new FormSource();

    public w1_2(SharedPreferences preferences) {
        this.a = new Store(preferences);
    }

    public static final class FormSource {
        public final AtomicReference<Object> b = new AtomicReference<>();
    }

    public static final class Store {
        public final SharedPreferences a;

        public Store(SharedPreferences preferences) {
            this.a = preferences;
        }
    }

    @Override
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        c1.a.post(onSuccess::onConsentInfoUpdateSuccess);
    }
}
