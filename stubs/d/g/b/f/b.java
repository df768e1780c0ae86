// Stand-in for com.google.android.ump.ConsentForm under its obfuscated name, with
// a = OnConsentFormDismissedListener (a = onConsentFormDismissed).
package d.g.b.f;

public interface b {
    interface a {
        void a(e error);
    }
}
