// Stand-in for com.google.android.ump.UserMessagingPlatform.OnConsentFormLoadSuccessListener under
// its obfuscated name: b = onConsentFormLoadSuccess, to which the real member hands on.
package d.g.b.f;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.UserMessagingPlatform;

public interface g extends UserMessagingPlatform.OnConsentFormLoadSuccessListener {
    void b(b form);

    @Override
    default void onConsentFormLoadSuccess(ConsentForm form) {
        b(form);
    }
}
