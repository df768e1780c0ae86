// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.Description: the chart's
// description label (a component that can be turned off).
package com.github.mikephil.charting.components;

public class Description extends d.f.a.a.c.b {
}
