/*
 * Applies one typeface to the labels of a line chart's X axis and left Y axis; the right Y axis
 * keeps its typeface. As a one-argument Kotlin function object, it can be handed to code that
 * delivers a Typeface later. Until then it holds on to the chart.
 */
package app.home.detail.chart;

import android.graphics.Typeface;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ChartTypefaceSetter extends Lambda<Unit> implements Function1<Typeface, Unit> {
    public final LineChart chart;

    public ChartTypefaceSetter(LineChart lineChart) {
        super(1);
        this.chart = lineChart;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Typeface typeface) {
        XAxis xAxis = this.chart.getXAxis();
        xAxis.setTypeface(typeface);
        YAxis axisLeft = this.chart.getAxisLeft();
        axisLeft.setTypeface(typeface);
        return Unit.INSTANCE;
    }
}
