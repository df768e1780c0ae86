// Stand-in for okhttp3.ConnectionSpec under its obfuscated name: c_3 = RESTRICTED_TLS.
package t1;

import okhttp3.ConnectionSpec;

public final class n {
    public static final ConnectionSpec c_3 = ConnectionSpec.RESTRICTED_TLS;

    private n() {}
}
