// Stand-in for okhttp3.Headers under its obfuscated name. Headers and its Builder are final, so
// these hold the real ones: h = newBuilder; y.a: a = add, c = build.
package t1;

import okhttp3.Headers;

public final class y {
    public final Headers headers;

    public y(Headers headers) {
        this.headers = headers;
    }

    public a h() {
        return new a(headers.newBuilder());
    }

    public static final class a {
        public final Headers.Builder builder;

        public a() {
            this(new Headers.Builder());
        }

        public a(Headers.Builder builder) {
            this.builder = builder;
        }

        public a a(String name, String value) {
            builder.add(name, value);
            return this;
        }

        public y c() {
            return new y(builder.build());
        }
    }
}
