// Stand-in for com.google.android.ump.ConsentInformation under its obfuscated name, with its
// listeners: a = OnConsentInfoUpdateFailureListener (a = onConsentInfoUpdateFailure), b =
// OnConsentInfoUpdateSuccessListener (a = onConsentInfoUpdateSuccess). The app's listeners
// implement these names and are passed where the real ones are taken, so each extends the real
// listener and hands its member on.
package d.g.b.f;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

public interface c {
    interface a extends ConsentInformation.OnConsentInfoUpdateFailureListener {
        void a(e error);

        @Override
        default void onConsentInfoUpdateFailure(FormError error) {
            a(error);
        }
    }

    interface b extends ConsentInformation.OnConsentInfoUpdateSuccessListener {
        void a();

        @Override
        default void onConsentInfoUpdateSuccess() {
            a();
        }
    }
}
