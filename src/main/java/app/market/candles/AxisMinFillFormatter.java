package app.market.candles;

import com.blockchain.android.ui.binance.MarketsFragment;
import com.github.mikephil.charting.charts.LineChart;

import app.di.ViewIds;

public final class AxisMinFillFormatter implements d.f.a.a.e.d_2 {
    public final MarketsFragment marketsFragment;

    // Fills the line down to the minimum of the chart's left axis
    @Override // d.f.a.a.e.d_2
    public final float a(d.f.a.a.f.b.e dataSet, d.f.a.a.f.a.d_2 dataProvider) {
        return ((LineChart) marketsFragment.getView().findViewById(ViewIds.lineChart)).getAxisLeft().C;
    }

    /**
     * The int argument is never read; only the fragment is kept for the chart lookup on each call.
     */
    public AxisMinFillFormatter(MarketsFragment fragment, int i) {
        marketsFragment = fragment;
    }
}
