// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.ComponentBase under its
// obfuscated name (the library is not served): a_5 = mEnabled, d_5 = mTypeface, f = mTextColor;
// enabled, text colour and text size also under their own names.
package d.f.a.a.c;

import android.graphics.Color;
import android.graphics.Typeface;

public abstract class b {
    public boolean a_5 = true;
    public Typeface d_5;
    public int f = Color.BLACK;

    public float textSize = 10f;

    public void setEnabled(boolean enabled) {
        this.a_5 = enabled;
    }

    public boolean isEnabled() {
        return a_5;
    }

    public void setTextColor(int color) {
        this.f = color;
    }

    public int getTextColor() {
        return f;
    }

    public void setTextSize(float size) {
        this.textSize = size;
    }

    public float getTextSize() {
        return textSize;
    }
}
