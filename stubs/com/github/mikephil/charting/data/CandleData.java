// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.CandleData: the data sets a
// CandleStickChart draws.
package com.github.mikephil.charting.data;

import java.util.Arrays;
import java.util.List;

public class CandleData {
    private final List<CandleDataSet> dataSets;

    public CandleData(CandleDataSet... dataSets) {
        this.dataSets = Arrays.asList(dataSets);
    }

    public List<CandleDataSet> getDataSets() {
        return dataSets;
    }

    public int getEntryCount() {
        int count = 0;
        for (CandleDataSet set : dataSets) {
            count += set.getEntryCount();
        }
        return count;
    }
}
