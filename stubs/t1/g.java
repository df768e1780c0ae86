// Stand-in for okhttp3.Callback under its obfuscated name: a = onResponse, b = onFailure.
package t1;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public interface g extends Callback {
    void a(f call, j0 response) throws IOException;

    void b(f call, IOException exception);

    @Override
    default void onResponse(Call call, Response response) throws IOException {
        // A call that is not an f gets a new e each time, so the f handed to a is not the e that
        // was enqueued through u, unlike the library, which passes the enqueued call itself.
        a(call instanceof f ? (f) call : new t1.q0.g.e(call), new j0(response));
    }

    @Override
    default void onFailure(Call call, IOException exception) {
        b(call instanceof f ? (f) call : new t1.q0.g.e(call), exception);
    }
}
