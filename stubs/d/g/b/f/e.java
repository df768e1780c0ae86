// Stand-in for com.google.android.ump.FormError under its obfuscated name: a = the message. The
// errors that the stand-in UMP gives are FormErrors, which extend this class.
package d.g.b.f;

public class e {
    public final String a;

    public e(String message) {
        this.a = message;
    }
}
