// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.CandleData: the data sets a
// CandleStickChart draws.
package com.github.mikephil.charting.data;

public class CandleData extends ChartData<CandleDataSet> {
    public CandleData(CandleDataSet... dataSets) {
        super(dataSets);
    }
}
