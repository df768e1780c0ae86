// Stand-in for com.google.zxing.Result under its obfuscated name: a = text. Result is final, so
// this holds the real one in `result`.
package d.g.g;

import com.google.zxing.Result;

public final class q {
    public final Result result;
    public final String a;

    public q(Result result) {
        this.result = result;
        this.a = result.getText();
    }
}
