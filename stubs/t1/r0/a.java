// Stand-in for okhttp3.logging.HttpLoggingInterceptor under its obfuscated name: holds the real
// interceptor; b_4 = level (applied on each intercept); a_2 = Level.
package t1.r0;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public final class a implements t1.a0 {
    public final HttpLoggingInterceptor interceptor;
    public a_2 b_4 = a_2.NONE;

    /** (logger, mask, marker): mask bit 1 = the default logger. */
    public a(HttpLoggingInterceptor.Logger logger, int mask) {
        this.interceptor = (mask & 1) != 0 || logger == null
                ? new HttpLoggingInterceptor() : new HttpLoggingInterceptor(logger);
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        interceptor.level(HttpLoggingInterceptor.Level.valueOf(b_4.name()));
        return interceptor.intercept(chain);
    }

    @Override
    public t1.j0 a(t1.a0.a chain) throws IOException {
        return new t1.j0(intercept(((t1.q0.h.g) chain).chain));
    }

    /** HttpLoggingInterceptor.Level under its obfuscated name. */
    public enum a_2 {
        NONE
    }
}
