// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.LineData: the data sets a
// LineChart draws.
package com.github.mikephil.charting.data;

public class LineData extends ChartData<LineDataSet> {
    public LineData(LineDataSet... dataSets) {
        super(dataSets);
    }
}
