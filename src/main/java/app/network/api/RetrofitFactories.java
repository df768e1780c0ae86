/*
 * Supplies two pieces for an HTTP client: an interceptor that puts fixed browser-style header name
 * and value pairs on each outgoing request, and a converter factory for request and response
 * bodies. The interceptor builds a copy of the incoming request from the chain, adds the pairs,
 * passes along the original request's c_3 and e_3 values, and sends the new request on through the
 * chain. The factory builds every request converter and most response converters from the helper
 * in gsonFactory. Only a String response target bypasses that helper and is read directly.
 */
package app.network.api;

import d.g.e.a0;
import d.g.e.k;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Objects;

import t1.f0;
import t1.i0_2;
import t1.j0;
import t1.k0;
import t1.q0.h.g;

import w1.b0;
import w1.h;

public final class RetrofitFactories {

    public static final class HeaderInterceptor implements t1.a0 {

        @Override
        public j0 a(t1.a0.a chain) {
            // The cast assumes the chain is always a g, since the request is read from its field
            // f.
            g realInterceptorChain = (g) chain;
            f0 request = realInterceptorChain.f;
            Objects.requireNonNull(request);
            f0.a builder = new f0.a(request);
            builder.a("accept-language", "en-US,en;q=0.9");
            builder.a("origin", "https://www.blockchain.com");
            builder.a("sec-fetch-dest", "empty");
            builder.a("sec-fetch-mode", "cors");
            builder.a("sec-fetch-site", "cross-site");
            builder.a("user-agent", "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15_4) " +
                    "AppleWebKit/537.36 (KHTML, like Gecko) Chrome/84.0.4147.89 Safari/537.36");
            builder.f(request.c_3, request.e_3);
            return realInterceptorChain.c(builder.b());
        }
    }


    public static final class JsonConverterFactory extends h.a {

        public final w1.h0.a.a gsonFactory;

        public JsonConverterFactory(k gson,
                                    w1.h0.a.a creator, int i) {
            // Bit 2 of i picks the helper. With i = 2 or 3 the passed creator is ignored and a new
            // one is built from gson; with i = 0 or 1 the creator argument is kept as given.
            if ((i & 2) != 0) {
                creator = new w1.h0.a.a(gson);
            }
            gsonFactory = creator;
        }

        @Override
        public h<?, i0_2> a(Type type,
                             Annotation[] parameterAnnotations,
                             Annotation[] methodAnnotations, b0 retrofit) {
            // Request conversion has no String special case: every Type is looked up through
            // gsonFactory.a and wrapped with the same helper.
            a0 adapter = gsonFactory.a.c(new d.g.e.e0.a<>(type));
            return new w1.h0.a.b<>(gsonFactory.a, adapter);
        }

        @Override
        public h<k0, ?> b(Type type, Annotation[] annotations, b0 retrofit) {
            h<k0, ?> converter = null;
            try {
                // Objects.equals compares the Type itself, so only String.class matches. Any other
                // target, even one that could hold text, uses the adapter path.
                if (Objects.equals(type, String.class)) {
                    converter = new ResponseBodyStringConverter();
                } else {
                    a0 adapter = gsonFactory.a.c(new d.g.e.e0.a<>(type));
                    converter = new w1.h0.a.c<>(gsonFactory.a, adapter);
                }
            } catch (OutOfMemoryError exception) {
                throw exception;
            }
            return converter;
        }


        public static final class ResponseBodyStringConverter implements h<k0, String> {

            @Override
            public String a(k0 value) {
                // Returns whatever value.h() yields, so a String target skips the adapter path
                // entirely.
                return value.h();
            }
        }

    }
}
