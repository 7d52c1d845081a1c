// A stand-in for MPAndroidChart v3.0.0-beta1, which isn't served here: one slice's value.
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {

    public PieEntry(float value, Object data) {
        super(0f, value);
    }
}
