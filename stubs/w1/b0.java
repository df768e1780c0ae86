// Stand-in for retrofit2.Retrofit under its obfuscated name. Retrofit and its Builder are final, so
// these hold the real ones: b = create. b0.b = Retrofit.Builder: a = baseUrl, b() = build, and the
// fields b = callFactory, d = converterFactories, e = callAdapterFactories, applied on build.
package w1;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class b0 {
    public final Retrofit retrofit;

    public b0(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    public <T> T b(Class<T> service) {
        return retrofit.create(service);
    }

    public static final class b {
        public final Retrofit.Builder builder;
        public Call.Factory b;
        public final List<Converter.Factory> d = new ArrayList<>();
        public final List<CallAdapter.Factory> e = new ArrayList<>();

        public b() {
            this.builder = new Retrofit.Builder();
        }

        public b(b0 retrofit) {
            this.builder = retrofit.retrofit.newBuilder();
        }

        public b a(String baseUrl) {
            builder.baseUrl(baseUrl);
            return this;
        }

        public b0 b() {
            if (b != null) {
                builder.callFactory(b);
            }
            for (Converter.Factory factory : d) {
                builder.addConverterFactory(factory);
            }
            for (CallAdapter.Factory factory : e) {
                builder.addCallAdapterFactory(factory);
            }
            return new b0(builder.build());
        }
    }
}
