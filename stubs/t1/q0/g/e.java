// Stand-in for okhttp3.internal.connection.RealCall under its obfuscated name: holds the library's
// call and hands every member on to it; u = enqueue.
package t1.q0.g;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okio.Timeout;

public final class e implements t1.f {
    public final Call call;

    public e(Call call) {
        this.call = call;
    }

    public void u(t1.g callback) {
        call.enqueue(callback);
    }

    @Override
    public Request request() {
        return call.request();
    }

    @Override
    public Response execute() throws IOException {
        return call.execute();
    }

    @Override
    public void enqueue(Callback callback) {
        call.enqueue(callback);
    }

    @Override
    public void cancel() {
        call.cancel();
    }

    @Override
    public boolean isExecuted() {
        return call.isExecuted();
    }

    @Override
    public boolean isCanceled() {
        return call.isCanceled();
    }

    @Override
    public Timeout timeout() {
        return call.timeout();
    }

    @Override
    public e clone() {
        return new e(call.clone());
    }
}
