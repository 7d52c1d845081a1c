// A stand-in for MPAndroidChart v3.0.0-beta1, which isn't served here: hears a chart's value selection (this stand-in selects no value).
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public interface OnChartValueSelectedListener {

    void onValueSelected(Entry e, Highlight h);

    void onNothingSelected();
}
