// Stand-in for okhttp3.ResponseBody under its obfuscated name: a ResponseBody that hands every
// member on to the library's body it holds; h = string, which throws the library's IOException as
// it is without declaring it, as the Kotlin-compiled callers call it.
package t1;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;

public class k0 extends ResponseBody {
    public final ResponseBody body;

    public k0(ResponseBody body) {
        this.body = body;
    }

    public static k0 of(ResponseBody body) {
        return body == null || body instanceof k0 ? (k0) body : new k0(body);
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() {
        return body.contentLength();
    }

    @Override
    public BufferedSource source() {
        return body.source();
    }

    @Override
    public void close() {
        body.close();
    }

    public String h() {
        try {
            return body.string();
        } catch (IOException e) {
            throw k0.<RuntimeException>sneaky(e);
        }
    }

    /** Throws a checked exception unchanged where the caller does not declare it. */
    @SuppressWarnings("unchecked")
    public static <E extends Throwable> E sneaky(Throwable e) throws E {
        throw (E) e;
    }
}
