// Stand-in for okhttp3.internal.http.RealInterceptorChain under its obfuscated name: holds the
// library's chain; f = request, c = proceed. c throws the library's IOException as it is without
// declaring it, as the Kotlin-compiled callers call it.
package t1.q0.h;

import java.io.IOException;

import okhttp3.Interceptor;

public final class g implements t1.a0.a {
    public final Interceptor.Chain chain;
    public final t1.f0 f;

    public g(Interceptor.Chain chain) {
        this.chain = chain;
        this.f = new t1.f0(chain.request());
    }

    public t1.j0 c(t1.f0 request) {
        try {
            return new t1.j0(chain.proceed(request.request));
        } catch (IOException e) {
            throw t1.k0.<RuntimeException>sneaky(e);
        }
    }
}
