// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.YAxis, with the side a
// data set is drawn against.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum AxisDependency {
        LEFT, RIGHT
    }
}
