// A stand-in for MPAndroidChart v3.0.0-beta1, which isn't served here: a y axis; the left one is drawn, the right one only holds its options.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
