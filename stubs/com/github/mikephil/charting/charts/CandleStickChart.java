// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.CandleStickChart (the library
// is not served): a plain view group that draws each candle (shadow from low to high, body from
// open to close in the rising, falling or unchanged colour) scaled to the data's ranges and to the
// zoom, with the axes, description and legend holding their settings. n() = fitScreen (back to no
// zoom), o() = isFullyZoomedOut, under their obfuscated names.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.CandleEntry;

public class CandleStickChart extends Chart {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float scaleX = 1f;
    private float scaleY = 1f;
    private float centerX;
    private CandleData data;

    public CandleStickChart(Context context) {
        this(context, null);
    }

    public CandleStickChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CandleStickChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setData(CandleData data) {
        this.data = data;
        if (data != null) {
            float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
            for (CandleDataSet set : data.getDataSets()) {
                for (CandleEntry e : set.getValues()) {
                    minX = Math.min(minX, e.getX());
                    maxX = Math.max(maxX, e.getX());
                    minY = Math.min(minY, e.getLow());
                    maxY = Math.max(maxY, e.getHigh());
                }
            }
            calculateAxes(minX, maxX, minY, maxY);
        }
        invalidate();
    }

    public CandleData getData() {
        return data;
    }

    /** Zooms by scaleX and scaleY (on top of the current zoom), centred on x. */
    public void zoom(float scaleX, float scaleY, float x, float y, YAxis.AxisDependency axis) {
        this.scaleX *= scaleX;
        this.scaleY *= scaleY;
        // Only x is kept as the centre and y and the axis are ignored, whereas the library zooms
        // about the whole given point.
        this.centerX = x;
        invalidate();
    }

    /** fitScreen: back to no zoom. */
    public void n() {
        scaleX = 1f;
        scaleY = 1f;
        invalidate();
    }

    /** isFullyZoomedOut. */
    public boolean o() {
        return scaleX <= 1f && scaleY <= 1f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getEntryCount() == 0) {
            paint.setStyle(Paint.Style.FILL);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        float minX = xAxis.getAxisMinimum() - 0.5f, maxX = xAxis.getAxisMaximum() + 0.5f;
        float spanX = (maxX - minX) / scaleX;
        if (scaleX > 1f) {
            minX = Math.max(minX, Math.min(centerX + 0.5f, maxX) - spanX);
        }
        // scaleY is never applied when drawing, so vertical zoom changes nothing on screen, unlike
        // the library.
        float minY = axisRight.getAxisMinimum(), maxY = axisRight.getAxisMaximum();
        float spanY = maxY > minY ? maxY - minY : 1f;
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        // The body width is fixed at 70% of one x step, while the library sizes bodies from the
        // data set's bar space.
        float candleWidth = w / spanX * 0.7f;
        for (CandleDataSet set : data.getDataSets()) {
            for (CandleEntry e : set.getValues()) {
                float cx = getPaddingLeft() + (e.getX() - minX) / spanX * w;
                float high = getPaddingTop() + h - (e.getHigh() - minY) / spanY * h;
                float low = getPaddingTop() + h - (e.getLow() - minY) / spanY * h;
                float open = getPaddingTop() + h - (e.getOpen() - minY) / spanY * h;
                float close = getPaddingTop() + h - (e.getClose() - minY) / spanY * h;
                int color = e.getClose() > e.getOpen() ? set.getIncreasingColor()
                        : e.getClose() < e.getOpen() ? set.getDecreasingColor() : set.getNeutralColor();
                paint.setColor(set.getShadowColorSameAsCandle() ? color : set.getColor());
                paint.setStrokeWidth(set.getShadowWidth());
                paint.setStyle(Paint.Style.STROKE);
                canvas.drawLine(cx, high, cx, low, paint);
                if (set.getShowCandleBar()) {
                    paint.setColor(color);
                    paint.setStyle(e.getClose() > e.getOpen() ? set.getIncreasingPaintStyle() : set.getDecreasingPaintStyle());
                    canvas.drawRect(cx - candleWidth / 2, Math.min(open, close), cx + candleWidth / 2,
                            Math.max(Math.max(open, close), Math.min(open, close) + 1), paint);
                }
            }
        }
    }
}
