// Stand-in for com.android.billingclient.api.ConsumeResponseListener under its obfuscated name
// (the Play Billing library 3.x): a = onConsumeResponse. The app's listeners implement this name
// and are passed where the library's is taken, so it extends the library's listener and hands its
// member on.
package d.c.a.a;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;

public interface i extends ConsumeResponseListener {
    void a(g billingResult, String purchaseToken);

    @Override
    default void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        a(billingResult, purchaseToken);
    }
}
