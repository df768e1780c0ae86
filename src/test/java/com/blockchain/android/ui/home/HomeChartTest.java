package com.blockchain.android.ui.home;

import static org.junit.Assert.assertTrue;

import app.di.ViewIds;
import app.start.AppRun;

import com.blockchain.android.MainActivity;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The home chart: the local server's BTC price series, reloaded for the span picked in its tabs. */
@RunWith(RobolectricTestRunner.class)
public class HomeChartTest {

    @After
    public void tearDown() {
        AppRun.stop();
    }

    private static List<Entry> points(MainActivity activity) {
        LineChart chart = activity.findViewById(ViewIds.candleStickChart);
        LineData data = chart == null ? null : chart.getData();
        return data == null || data.getDataSets().isEmpty() ? null : data.getDataSets().get(0).getValues();
    }

    /** How far back the chart's first point lies, in seconds. */
    private static float spanSeconds(MainActivity activity) {
        return System.currentTimeMillis() / 1000f - points(activity).get(0).getX();
    }

    @Test
    @Config(qualifiers = "h1400dp")
    public void theChartShowsTheServersPricesAndTheSpanTabsReloadIt() {
        MainActivity activity = AppRun.start().get();
        AppRun.acceptTerms(activity);
        assertTrue(AppRun.settle(() -> points(activity) != null && points(activity).size() > 1, 150));
        // The day's series: it starts about a day back, at prices above zero.
        float day = spanSeconds(activity);
        assertTrue(day > 20 * 3600 && day < 26 * 3600);
        assertTrue(points(activity).stream().allMatch(p -> p.getY() > 0));

        TabLayout tabs = activity.findViewById(ViewIds.chart_price_periods);
        tabs.getTabAt(1).select();
        // The week's series starts about a week back.
        assertTrue(AppRun.settle(() -> points(activity) != null && spanSeconds(activity) > 6 * 86400, 150));
        assertTrue(spanSeconds(activity) < 8 * 86400);
        assertTrue(tabs.getSelectedTabPosition() == 1);
    }
}
