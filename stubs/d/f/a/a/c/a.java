// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.AxisBase under its
// obfuscated name: g = mAxisValueFormatter, t = mDrawGridLines, r = mGranularityEnabled,
// e(float) = setGranularity, C = mAxisMinimum; the other members under their own names.
package d.f.a.a.c;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class a extends b {
    public ValueFormatter g;
    public boolean t = true;
    public boolean r;
    public float granularity = 1f;

    public void e(float granularity) {
        this.granularity = granularity;
        this.r = true;
    }

    public boolean drawLabels = true;
    public boolean drawLimitLinesBehindData;
    public boolean avoidFirstLastClipping;
    public int labelCount = 6;
    public boolean forceLabels;
    public float C;
    public float axisMaximum;
    public final java.util.List<com.github.mikephil.charting.components.LimitLine> limitLines = new java.util.ArrayList<>();

    public void setDrawGridLines(boolean enabled) {
        this.t = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return t;
    }

    public void setDrawLabels(boolean enabled) {
        this.drawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    public void setGranularity(float granularity) {
        e(granularity);
    }

    public float getGranularity() {
        return granularity;
    }

    public void setGranularityEnabled(boolean enabled) {
        this.r = enabled;
    }

    public boolean isGranularityEnabled() {
        return r;
    }

    /**
     * Stores the count as given, unlike MPAndroidChart, whose AxisBase first clamps it to between
     * 2 and 25.
     */
    public void setLabelCount(int count, boolean force) {
        this.labelCount = count;
        this.forceLabels = force;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public void addLimitLine(com.github.mikephil.charting.components.LimitLine line) {
        limitLines.add(line);
    }

    public void removeAllLimitLines() {
        limitLines.clear();
    }

    public java.util.List<com.github.mikephil.charting.components.LimitLine> getLimitLines() {
        return limitLines;
    }

    public void setDrawLimitLinesBehindData(boolean enabled) {
        this.drawLimitLinesBehindData = enabled;
    }

    public void setAvoidFirstLastClipping(boolean enabled) {
        this.avoidFirstLastClipping = enabled;
    }

    /** The range the chart's data spans on this axis, set by the chart when its data is set. */
    public void calculate(float min, float max) {
        // Stores min and max as passed; MPAndroidChart also applies the axis spacing and any
        // custom bounds, and widens an empty range by one each way.
        this.C = min;
        this.axisMaximum = max;
    }

    public float getAxisMinimum() {
        return C;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }
}
