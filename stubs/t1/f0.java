// Stand-in for okhttp3.Request under its obfuscated name. Request is final, so this holds the real
// one in `request`: c_3 = method, e_3 = body; f0.a = Request.Builder (a = addHeader,
// f = method, b = build).
package t1;

import java.util.Map;

import okhttp3.Request;
import okhttp3.RequestBody;

public final class f0 {
    public final Request request;
    public final String c_3;
    public final i0_2 e_3;

    public f0(Request request) {
        this.request = request;
        this.c_3 = request.method();
        this.e_3 = i0_2.of(request.body());
    }

    public f0(z url, String method, y headers, i0_2 body, Map<Class<?>, ?> tags) {
        this(new Request(url.url, method, headers.headers, body, tags));
    }

    public static class a extends Request.Builder {
        public a(f0 request) {
            super(request.request);
        }

        public a a(String name, String value) {
            addHeader(name, value);
            return this;
        }

        public a f(String method, RequestBody body) {
            method(method, body);
            return this;
        }

        public f0 b() {
            return new f0(build());
        }
    }
}
