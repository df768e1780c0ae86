// Stand-in for com.android.billingclient.api.AcknowledgePurchaseResponseListener under its
// obfuscated name (the Play Billing library 3.x): a = onAcknowledgePurchaseResponse. The app's
// listeners implement this name and are passed where the library's is taken, so it extends the
// library's listener and hands its member on.
package d.c.a.a;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;

public interface b extends AcknowledgePurchaseResponseListener {
    void a(g billingResult);

    @Override
    default void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        a(billingResult);
    }
}
