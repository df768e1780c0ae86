// Stand-in for com.google.android.ump.UserMessagingPlatform.OnConsentFormLoadFailureListener under
// its obfuscated name: a = onConsentFormLoadFailure, to which the real member hands on.
package d.g.b.f;

import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public interface f extends UserMessagingPlatform.OnConsentFormLoadFailureListener {
    void a(e error);

    @Override
    default void onConsentFormLoadFailure(FormError error) {
        a(error);
    }
}
