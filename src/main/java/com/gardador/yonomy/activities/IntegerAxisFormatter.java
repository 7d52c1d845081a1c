/*
 * Chart axis formatter for the solo result screen that labels only whole-number positions, so 3.0
 * shows "3" and 2.5 shows an empty label.
 */
package com.gardador.yonomy.activities;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.AxisValueFormatter;

class IntegerAxisFormatter implements AxisValueFormatter {

	final ActivityGameModeSoloResult activity;

	IntegerAxisFormatter(ActivityGameModeSoloResult activity) {
		this.activity = activity;
	}

	@Override
	public String getFormattedValue(float value, AxisBase axis) {
		// label whole values only; fractional values get an empty label
		return value % 1 == 0 ? String.valueOf((int)value) : "";
	}

	/**
	 * Zero decimal digits, to match the integer-only labels above.
	 */
	@Override
	public int getDecimalDigits() { return 0; }
}
