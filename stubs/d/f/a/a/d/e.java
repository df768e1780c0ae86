// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.LineDataSet under its obfuscated
// name: m0 = setColor, t0 = setLineWidth, D = mMode, j = mDrawValues, L = mDrawCircles,
// e_3 = mHighlightEnabled, u / v = mDrawVerticalHighlightIndicator /
// mDrawHorizontalHighlightIndicator.
package d.f.a.a.d;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

public class e extends LineDataSet {
    /** LineDataSet.Mode. */
    public enum a {
        LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER
    }

    public a D = a.LINEAR;
    public boolean j = true;
    public boolean L = true;
    public boolean e_3 = true;
    public boolean u = true;
    public boolean v = true;

    public e(List<Entry> entries, String label) {
        super(entries, label);
    }

    public void m0(int color) {
        setColor(color);
    }

    public void t0(float width) {
        setLineWidth(width);
    }
}
