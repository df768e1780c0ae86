// Stand-in for okhttp3.Response under its obfuscated name. Response is final, so this holds the
// real one in `response`: b = isSuccessful, J = code, I = message, M = body.
package t1;

import okhttp3.Response;

public final class j0 {
    public final Response response;
    public final int J;
    public final String I;
    public final k0 M;

    public j0(Response response) {
        this.response = response;
        this.J = response.code();
        this.I = response.message();
        this.M = k0.of(response.body());
    }

    public boolean b() {
        return response.isSuccessful();
    }
}
