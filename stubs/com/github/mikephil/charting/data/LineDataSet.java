// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.LineDataSet: the entries of one
// line, with its line width, its mode, fill (drawable and the formatter giving the level it fills
// to), circles, dashes and highlight.
package com.github.mikephil.charting.data;

import java.util.List;

public class LineDataSet extends DataSet<Entry> implements d.f.a.a.f.b.e {
    private float lineWidth = 1f;

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    public void setLineWidth(float width) {
        // The width is kept in dp without limits and the chart scales it by density, whereas the
        // library clamps it and converts it to pixels.
        this.lineWidth = width;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public enum Mode {
        LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER
    }

    private Mode mode = Mode.LINEAR;
    private boolean drawFilled;
    private boolean drawCircles = true;
    private boolean drawCircleHole = true;
    private boolean highlightEnabled = true;
    private int circleColor = 0xFF8CEAFF;
    private android.graphics.drawable.Drawable fillDrawable;
    /**
     * This is null by default, so the stub chart fills nothing until a formatter is set; the
     * library starts with a default formatter.
     */
    private d.f.a.a.e.d_2 fillFormatter;
    private float[] dash;
    private float[] highlightDash;

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public Mode getMode() {
        return mode;
    }

    public void setDrawFilled(boolean filled) {
        this.drawFilled = filled;
    }

    public boolean isDrawFilledEnabled() {
        return drawFilled;
    }

    public void setDrawCircles(boolean enabled) {
        this.drawCircles = enabled;
    }

    public boolean isDrawCirclesEnabled() {
        return drawCircles;
    }

    public void setDrawCircleHole(boolean enabled) {
        this.drawCircleHole = enabled;
    }

    public void setHighlightEnabled(boolean enabled) {
        this.highlightEnabled = enabled;
    }

    public boolean isHighlightEnabled() {
        return highlightEnabled;
    }

    public void setCircleColor(int color) {
        this.circleColor = color;
    }

    public void setFillDrawable(android.graphics.drawable.Drawable drawable) {
        this.fillDrawable = drawable;
    }

    public android.graphics.drawable.Drawable getFillDrawable() {
        return fillDrawable;
    }

    public void setFillFormatter(d.f.a.a.e.d_2 formatter) {
        this.fillFormatter = formatter;
    }

    public d.f.a.a.e.d_2 getFillFormatter() {
        return fillFormatter;
    }

    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        this.dash = new float[]{lineLength, spaceLength, phase};
    }

    public void enableDashedHighlightLine(float lineLength, float spaceLength, float phase) {
        this.highlightDash = new float[]{lineLength, spaceLength, phase};
    }

    public boolean isDashedLineEnabled() {
        return dash != null;
    }
}
