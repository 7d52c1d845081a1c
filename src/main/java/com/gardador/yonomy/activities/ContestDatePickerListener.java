/*
 * Stores the picked date on ActivityContests and shows it in dateTextView as MM/dd/year.
 */
package com.gardador.yonomy.activities;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class ContestDatePickerListener implements DatePickerDialog.OnDateSetListener {
    final  ActivityContests owner;

    ContestDatePickerListener(ActivityContests activityContests) {
        this.owner = activityContests;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        owner.year = year;
        // DatePicker months run from 0 to 11, so picking March gives 2 and stores 3. With day 5
        // the text becomes 03/05/ followed by the year.
        owner.month = month+1;
        owner.day = dayOfMonth;
        String day = String.format("%02d",owner.day);
        String monthValue = String.format("%02d",owner.month);
        owner.dateTextView.setText(monthValue + "/" + day+ "/" + owner.year);


    }
}
