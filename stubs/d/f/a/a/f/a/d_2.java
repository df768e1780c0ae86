// Stand-in for MPAndroidChart's com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
// under its obfuscated name: the chart a fill formatter asks about its axes.
package d.f.a.a.f.a;

import com.github.mikephil.charting.components.YAxis;

public interface d_2 {
    YAxis getAxis(YAxis.AxisDependency dependency);
}
