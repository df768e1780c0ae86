// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.LineChart (the library is not
// served): a plain view that draws each data set as a polyline scaled to its bounds (inside its
// extra offsets), with the axes, description and legend holding their settings, a marker, and
// a "no data" text while it has no data; setting data sets the axes' ranges, and a filled data set
// is filled down to the level its fill formatter gives.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

public class LineChart extends Chart implements d.f.a.a.f.a.d_2 {
    private IMarker marker;
    private boolean drawGridBackground = true;
    private boolean drawBorders;
    private boolean scaleEnabled = true;
    private float extraLeftOffset;
    private float extraTopOffset;
    private float extraRightOffset;
    private float extraBottomOffset;
    private int noDataTextColor = 0xFFF7BD33;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2f);
    }

    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        this.drawBorders = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        this.scaleEnabled = enabled;
    }

    public void setExtraLeftOffset(float offset) {
        this.extraLeftOffset = offset;
        invalidate();
    }

    public void setExtraTopOffset(float offset) {
        this.extraTopOffset = offset;
        invalidate();
    }

    public void setExtraRightOffset(float offset) {
        this.extraRightOffset = offset;
        invalidate();
    }

    public void setExtraBottomOffset(float offset) {
        this.extraBottomOffset = offset;
        invalidate();
    }

    public void setNoDataTextColor(int color) {
        this.noDataTextColor = color;
    }

    public void setMarker(IMarker marker) {
        this.marker = marker;
    }

    public IMarker getMarker() {
        return marker;
    }

    /** Drops the data; the chart shows its "no data" state until new data is set. */
    public void clear() {
        this.data = null;
        invalidate();
    }

    /** Animates the lines in along x over durationMillis; this stand-in draws them at once. */
    public void animateX(int durationMillis) {
        invalidate();
    }

    public void setData(LineData data) {
        this.data = data;
        if (data != null) {
            float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
            for (LineDataSet set : data.getDataSets()) {
                for (Entry e : set.getValues()) {
                    minX = Math.min(minX, e.getX());
                    maxX = Math.max(maxX, e.getX());
                    minY = Math.min(minY, e.getY());
                    maxY = Math.max(maxY, e.getY());
                }
            }
            calculateAxes(minX, maxX, minY, maxY);
        }
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(noDataTextColor);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, paint);
            paint.setStyle(Paint.Style.STROKE);
            return;
        }
        for (LineDataSet set : data.getDataSets()) {
            List<Entry> values = set.getValues();
            if (values.size() < 2) {
                continue;
            }
            // Each set is scaled to its own bounds rather than to the axes' ranges as in the
            // library, so every set spans the whole plot area.
            float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
            for (Entry e : values) {
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
            float density = getResources().getDisplayMetrics().density;
            float left = getPaddingLeft() + extraLeftOffset * density;
            float top = getPaddingTop() + extraTopOffset * density;
            float w = getWidth() - left - getPaddingRight() - extraRightOffset * density;
            float h = getHeight() - top - getPaddingBottom() - extraBottomOffset * density;
            float spanX = maxX > minX ? maxX - minX : 1f;
            float spanY = maxY > minY ? maxY - minY : 1f;
            Path path = new Path();
            // Segments are always straight whatever the set's mode, and circles and dashes are not
            // drawn, unlike the library.
            for (int i = 0; i < values.size(); i++) {
                Entry e = values.get(i);
                float px = left + (e.getX() - minX) / spanX * w;
                float py = top + h - (e.getY() - minY) / spanY * h;
                if (i == 0) {
                    path.moveTo(px, py);
                } else {
                    path.lineTo(px, py);
                }
            }
            paint.setColor(set.getColor());
            paint.setStrokeWidth(set.getLineWidth() * density);
            canvas.drawPath(path, paint);
            if (set.isDrawFilledEnabled() && set.getFillFormatter() != null) {
                float fillY = set.getFillFormatter().a(set, this);
                float py = top + h - (Math.max(minY, Math.min(maxY, fillY)) - minY) / spanY * h;
                path.lineTo(left + (values.get(values.size() - 1).getX() - minX) / spanX * w, py);
                path.lineTo(left + (values.get(0).getX() - minX) / spanX * w, py);
                path.close();
                paint.setStyle(Paint.Style.FILL);
                // Fill alpha is fixed at 64 and the fill drawable is ignored, whereas the library
                // uses the set's own fill settings.
                paint.setAlpha(64);
                canvas.drawPath(path, paint);
                paint.setStyle(Paint.Style.STROKE);
            }
        }
    }

    private boolean touchEnabled = true;

    /**
     * This is only stored: the stub handles no touch, so the marker is never shown.
     */
    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    @Override
    public YAxis getAxis(YAxis.AxisDependency dependency) {
        return dependency == YAxis.AxisDependency.LEFT ? axisLeft : axisRight;
    }
}
