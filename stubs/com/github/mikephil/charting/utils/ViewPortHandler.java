// A stand-in for MPAndroidChart v3.0.0-beta1, which isn't served here: the type that ValueFormatter is handed (no view port is kept here).
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
}
