// Stand-in for com.android.billingclient.api.BillingResult under its obfuscated name (the Play
// Billing library 3.x): a = the response code, b = the debug message. The results the stand-in
// library gives are BillingResults, which extend this class.
package d.c.a.a;

public class g {
    public final int a;
    public final String b;

    public g(int responseCode, String debugMessage) {
        this.a = responseCode;
        this.b = debugMessage;
    }
}
