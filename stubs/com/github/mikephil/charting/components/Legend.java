// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.Legend: the chart's legend
// (a component that can be turned off).
package com.github.mikephil.charting.components;

public class Legend extends d.f.a.a.c.b {
}
