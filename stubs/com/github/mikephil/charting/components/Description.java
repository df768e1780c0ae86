// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.Description: the chart's
// description label (a component that can be turned off) and its text.
package com.github.mikephil.charting.components;

public class Description extends d.f.a.a.c.b {
    private String text = "Description Label";

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
