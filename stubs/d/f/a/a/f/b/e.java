// Stand-in for MPAndroidChart's com.github.mikephil.charting.interfaces.datasets.ILineDataSet under
// its obfuscated name: what a line data set is to a fill formatter.
package d.f.a.a.f.b;

public interface e {
}
