// Stand-in for com.google.zxing.ResultPointCallback under its obfuscated name:
// a = foundPossibleResultPoint.
package d.g.g;

import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

public interface t extends ResultPointCallback {
    void a(s point);

    @Override
    default void foundPossibleResultPoint(ResultPoint point) {
        a(s.of(point));
    }
}
