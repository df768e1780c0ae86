// Stand-in for com.google.zxing.ResultPoint under its obfuscated name: a = x, b = y.
package d.g.g;

import com.google.zxing.ResultPoint;

public class s extends ResultPoint {
    public final float a;
    public final float b;

    public s(float x, float y) {
        super(x, y);
        this.a = x;
        this.b = y;
    }

    public static s of(ResultPoint point) {
        return point == null || point instanceof s ? (s) point : new s(point.getX(), point.getY());
    }
}
