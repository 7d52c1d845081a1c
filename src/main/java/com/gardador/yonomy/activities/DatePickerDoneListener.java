/*
 * Done-button handler for a date picker dialog on ActivitySearchConnection. It writes the chosen
 * date into dobText as year-month-day with a two-digit month and day, then dismisses the dialog.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.view.View;
import android.widget.DatePicker;

class DatePickerDoneListener implements View.OnClickListener {
    final Dialog dialog;
    final DatePicker picker;
    final ActivitySearchConnection activity;

    DatePickerDoneListener(ActivitySearchConnection activity, DatePicker datePicker, Dialog dialog) {
        this.activity = activity;
        this.picker = datePicker;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // DatePicker months are zero-based, hence the +1; with padding, month index 2 becomes "03"
        // and day 7 becomes "07".
        String month = String.valueOf(this.picker.getMonth() + 1);
        String day = String.valueOf(this.picker.getDayOfMonth());
        if (month.length() == 1) {
            month = "0" + month;
        }
        if (day.length() == 1) {
            day = "0" + day;
        }
        this.activity.dobText.setText(String.valueOf(this.picker.getYear()) + "-" + month + "-" + day);
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }
}
