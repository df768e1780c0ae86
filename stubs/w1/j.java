// Stand-in for retrofit2.HttpException under its obfuscated name: a = code. The call adapter
// (w1.g0.a.h) hands the library's HttpException on as this type.
package w1;

import retrofit2.HttpException;

public class j extends HttpException {
    public final int a;

    public j(HttpException exception) {
        super(exception.response());
        this.a = code();
        setStackTrace(exception.getStackTrace());
    }
}
