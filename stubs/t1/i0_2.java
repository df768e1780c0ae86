// Stand-in for okhttp3.RequestBody under its obfuscated name: a RequestBody that hands every
// member on to the library's body it holds.
package t1;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

public class i0_2 extends RequestBody {
    public final RequestBody body;

    public i0_2(RequestBody body) {
        this.body = body;
    }

    public static i0_2 of(RequestBody body) {
        return body == null || body instanceof i0_2 ? (i0_2) body : new i0_2(body);
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        body.writeTo(sink);
    }
}
