// Stand-in for com.android.billingclient.api.BillingClient under its obfuscated name (the Play
// Billing library 3.x): the type the app holds its client as. It is the library's class, so this
// extends it; the client itself is d_2.
package d.c.a.a;

import com.android.billingclient.api.BillingClient;

public abstract class c extends BillingClient {
}
