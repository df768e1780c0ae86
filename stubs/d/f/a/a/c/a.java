// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.AxisBase under its
// obfuscated name: g = mAxisValueFormatter, t = mDrawGridLines, r = mGranularityEnabled,
// e(float) = setGranularity.
package d.f.a.a.c;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class a extends b {
    public ValueFormatter g;
    public boolean t = true;
    public boolean r;
    public float granularity = 1f;

    public void e(float granularity) {
        this.granularity = granularity;
        this.r = true;
    }
}
