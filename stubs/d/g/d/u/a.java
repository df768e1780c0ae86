// Stand-in for com.google.firebase.ktx.Firebase under its obfuscated name: a = INSTANCE.
package d.g.d.u;

import com.google.firebase.ktx.Firebase;

public final class a {
    public static final Firebase a = Firebase.INSTANCE;

    private a() {
    }
}
