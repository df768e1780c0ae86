/*
 * A one-argument callback that takes a Typeface and stores it on the held LineChart's x axis and
 * left axis, then returns Unit. PriceChartAdapter builds one for each bound chart.
 */
package app.dashboard.adapters;

import android.graphics.Typeface;

import com.github.mikephil.charting.charts.LineChart;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ChartTypefaceSetter extends Lambda<Unit> implements Function1<Typeface, Unit> {
    public final LineChart chart;

    public ChartTypefaceSetter(LineChart chart) {
        // The 1 passed to Lambda is the function's arity, which matches the single Typeface
        // parameter of invoke.
        super(1);
        this.chart = chart;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Typeface typeface) {
        Typeface typeface2 = typeface;
        d.f.a.a.c.b xAxis = this.chart.getXAxis();
        xAxis.d_5 = typeface2;
        d.f.a.a.c.b axisLeft = this.chart.getAxisLeft();
        axisLeft.d_5 = typeface2;
        return Unit.INSTANCE;
    }
}
