// A stand-in for MPAndroidChart v3.0.0-beta1, which isn't served here: a highlighted value; this stand-in highlights none.
package com.github.mikephil.charting.highlight;

public class Highlight {
}
