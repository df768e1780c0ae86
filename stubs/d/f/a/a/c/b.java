// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.ComponentBase under its
// obfuscated name (the library is not served): a_5 = mEnabled, d_5 = mTypeface, f = mTextColor.
package d.f.a.a.c;

import android.graphics.Color;
import android.graphics.Typeface;

public abstract class b {
    public boolean a_5 = true;
    public Typeface d_5;
    public int f = Color.BLACK;
}
