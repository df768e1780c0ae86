// Plain stand-in for Robinhood's spark library (com.robinhood.spark.SparkView), which no registry
// serves: a view that draws its adapter's points as one line scaled to its bounds.
package com.robinhood.spark;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class SparkView extends View {
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private SparkAdapter adapter;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            invalidate();
        }

        @Override
        public void onInvalidated() {
            invalidate();
        }
    };

    public SparkView(Context context) {
        this(context, null);
    }

    /**
     * Of the attributes, only the base View reads them: the library's own styled attributes for
     * line color, width and fill are not read, so the line starts 2dp wide and black, and only its
     * color can be changed later.
     */
    public SparkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        linePaint.setColor(Color.BLACK);
    }

    public SparkAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(SparkAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        invalidate();
    }

    public int getLineColor() {
        return linePaint.getColor();
    }

    public void setLineColor(int color) {
        linePaint.setColor(color);
        invalidate();
    }

    /**
     * Draws just the line, without the fill, base line or scrub line the library can draw.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        SparkAdapter a = adapter;
        int count = a != null ? a.getCount() : 0;
        if (count < 2) {
            return;
        }
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (int i = 0; i < count; i++) {
            minX = Math.min(minX, a.getX(i));
            maxX = Math.max(maxX, a.getX(i));
            minY = Math.min(minY, a.getY(i));
            maxY = Math.max(maxY, a.getY(i));
        }
        float pad = linePaint.getStrokeWidth() / 2;
        float width = getWidth() - getPaddingLeft() - getPaddingRight() - 2 * pad;
        float height = getHeight() - getPaddingTop() - getPaddingBottom() - 2 * pad;
        float spanX = maxX - minX == 0 ? 1 : maxX - minX;
        float spanY = maxY - minY == 0 ? 1 : maxY - minY;
        path.reset();
        for (int i = 0; i < count; i++) {
            float x = getPaddingLeft() + pad + (a.getX(i) - minX) / spanX * width;
            float y = getPaddingTop() + pad + height - (a.getY(i) - minY) / spanY * height;
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        canvas.drawPath(path, linePaint);
    }
}
