// Stand-in for com.android.billingclient.api.ConsumeResponseListener (Play Billing library 3.x).
// The app's listeners implement d.c.a.a.i, its name in the app, which extends this.
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
