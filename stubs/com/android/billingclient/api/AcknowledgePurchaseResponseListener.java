// Stand-in for com.android.billingclient.api.AcknowledgePurchaseResponseListener (Play Billing
// library 3.x). The app's listeners implement d.c.a.a.b, its name in the app, which extends this.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
