/*
 * Drawable that paints one line of text, with a hair space appended, from the left edge at a fixed
 * baseline. Its width is the measured width of that text.
 */
package app.ui.amount;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

public final class SpacedTextDrawable extends Drawable {
    public final float baseline;
    public final Paint paint = new Paint();
    public final String text;

    @Override
    public int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT.
        return -3;
    }

    @Override
    public void setAlpha(int i) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    public SpacedTextDrawable(String text, float textSize, int color, float baseline) {
        this.paint.setColor(color);
        this.paint.setAntiAlias(true);
        this.paint.setTextSize(textSize);
        // trailing hair space
        this.text = text + "\u200a";
        this.baseline = baseline;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawText(this.text, 0.0f, this.baseline, this.paint);
    }

    @Override
    public int getIntrinsicWidth() {
        // The measured width includes the appended hair space, leaving a small gap after the text;
        // the cast drops the fractional part.
        return (int) this.paint.measureText(this.text);
    }
}
