// Stand-in for okhttp3.ResponseBody under its obfuscated name: a ResponseBody that hands every
// member on to the library's body it holds; h = string.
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

    public String h() throws IOException {
        return body.string();
    }
}
