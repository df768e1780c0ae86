// Stand-in for okhttp3.OkHttpClient under its obfuscated name: a = newCall, c = newBuilder.
// d0.a stands in for the final OkHttpClient.Builder and holds the real one: a = addInterceptor,
// b/d/e = connect/read/write timeout, c = connectionSpecs, field f = retryOnConnectionFailure.
package t1;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionSpec;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class d0 extends OkHttpClient {
    public d0(a builder) {
        super(builder.build());
    }

    public f a(f0 request) {
        return new t1.q0.g.e(newCall(request.request));
    }

    public a c() {
        a builder = new a(newBuilder());
        builder.f = retryOnConnectionFailure();
        return builder;
    }

    public static final class a {
        public final OkHttpClient.Builder builder;
        public boolean f = true;

        public a() {
            this(new OkHttpClient.Builder());
        }

        public a(OkHttpClient.Builder builder) {
            this.builder = builder;
        }

        public a a(Interceptor interceptor) {
            builder.addInterceptor(interceptor);
            return this;
        }

        public a b(long timeout, TimeUnit unit) {
            builder.connectTimeout(timeout, unit);
            return this;
        }

        public a d(long timeout, TimeUnit unit) {
            builder.readTimeout(timeout, unit);
            return this;
        }

        public a e(long timeout, TimeUnit unit) {
            builder.writeTimeout(timeout, unit);
            return this;
        }

        public a c(List<ConnectionSpec> specs) {
            builder.connectionSpecs(specs);
            return this;
        }

        /**
         * f is applied last, so a retry setting made directly on the held builder is replaced by
         * f, unlike the library's builder, where the last retryOnConnectionFailure call wins.
         */
        OkHttpClient.Builder build() {
            return builder.retryOnConnectionFailure(f);
        }
    }
}
