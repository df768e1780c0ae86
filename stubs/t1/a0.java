// Stand-in for okhttp3.Interceptor under its obfuscated name: a = intercept, with a0.a standing in
// for Interceptor.Chain. intercept hands the library's chain on to a as a t1.q0.h.g.
package t1;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public interface a0 extends Interceptor {
    j0 a(a chain) throws IOException;

    @Override
    default Response intercept(Interceptor.Chain chain) throws IOException {
        return a(new t1.q0.h.g(chain)).response;
    }

    /** okhttp3.Interceptor.Chain under its obfuscated name (only ever a t1.q0.h.g here). */
    interface a {
    }
}
