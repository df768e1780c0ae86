// Stand-in for MPAndroidChart's com.github.mikephil.charting.formatter.IFillFormatter under its
// obfuscated name: a = getFillLinePosition, the y value a line data set's fill reaches down to.
package d.f.a.a.e;

public interface d_2 {
    float a(d.f.a.a.f.b.e dataSet, d.f.a.a.f.a.d_2 dataProvider);
}
