// A stand-in for MPAndroidChart v3.0.0-beta1, which isn't served here: the x axis, drawn at the bottom of the chart.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    public enum XAxisPosition { BOTTOM }

    public void setPosition(XAxisPosition position) {
    }
}
