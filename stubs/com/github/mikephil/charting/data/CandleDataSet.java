// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.CandleDataSet: the candles a
// CandleStickChart draws, with the colours and paint styles of rising, falling and unchanged
// candles, the shadow settings and the value formatter.
package com.github.mikephil.charting.data;

import android.graphics.Paint;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public class CandleDataSet extends DataSet<CandleEntry> {
    private ValueFormatter valueFormatter;
    private float shadowWidth = 3f;
    private boolean shadowColorSameAsCandle;
    private boolean showCandleBar = true;
    private int increasingColor = 0xFF00FF00;
    private int decreasingColor = 0xFFFF0000;
    private int neutralColor = 0xFF888888;
    private Paint.Style increasingPaintStyle = Paint.Style.STROKE;
    private Paint.Style decreasingPaintStyle = Paint.Style.FILL;
    private boolean drawVerticalHighlightIndicator = true;
    private boolean drawHorizontalHighlightIndicator = true;

    public CandleDataSet(List<CandleEntry> values, String label) {
        super(values, label);
    }

    public void setValues(List<CandleEntry> values) {
        this.values = values != null ? values : new ArrayList<>();
    }

    public void setValueFormatter(ValueFormatter formatter) {
        this.valueFormatter = formatter;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setShadowWidth(float width) {
        // The width is kept as given and drawn as pixels, while the library converts it from dp.
        this.shadowWidth = width;
    }

    public float getShadowWidth() {
        return shadowWidth;
    }

    public void setShadowColorSameAsCandle(boolean same) {
        this.shadowColorSameAsCandle = same;
    }

    public boolean getShadowColorSameAsCandle() {
        return shadowColorSameAsCandle;
    }

    public void setShowCandleBar(boolean show) {
        this.showCandleBar = show;
    }

    public boolean getShowCandleBar() {
        return showCandleBar;
    }

    public void setIncreasingColor(int color) {
        this.increasingColor = color;
    }

    public int getIncreasingColor() {
        return increasingColor;
    }

    public void setDecreasingColor(int color) {
        this.decreasingColor = color;
    }

    public int getDecreasingColor() {
        return decreasingColor;
    }

    public void setNeutralColor(int color) {
        this.neutralColor = color;
    }

    public int getNeutralColor() {
        return neutralColor;
    }

    public void setIncreasingPaintStyle(Paint.Style style) {
        this.increasingPaintStyle = style;
    }

    public Paint.Style getIncreasingPaintStyle() {
        return increasingPaintStyle;
    }

    public void setDecreasingPaintStyle(Paint.Style style) {
        this.decreasingPaintStyle = style;
    }

    public Paint.Style getDecreasingPaintStyle() {
        return decreasingPaintStyle;
    }

    /**
     * This is only stored; the stub draws no highlight lines, unlike the library on a highlighted
     * candle.
     */
    public void setDrawVerticalHighlightIndicator(boolean enabled) {
        this.drawVerticalHighlightIndicator = enabled;
    }

    public void setDrawHorizontalHighlightIndicator(boolean enabled) {
        this.drawHorizontalHighlightIndicator = enabled;
    }

}
