// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.AxisBase (with the
// ComponentBase members it inherits, held under their obfuscated names in d.f.a.a.c.a and
// d.f.a.a.c.b): an axis's typeface and label formatter.
package com.github.mikephil.charting.components;

import android.graphics.Typeface;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends d.f.a.a.c.a {
    public void setTypeface(Typeface typeface) {
        this.d_5 = typeface;
    }

    public Typeface getTypeface() {
        return d_5;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        this.g = formatter;
    }

    public ValueFormatter getValueFormatter() {
        return g;
    }
}
