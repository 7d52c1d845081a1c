/*
 * Takes the date from a dialog's DatePicker as the profile's date of birth, written as
 * year-month-day with a two-digit month and day, and dismisses the dialog. A year that is too
 * recent shows a toast and keeps the dialog open.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.view.View;
import android.widget.DatePicker;

import com.gardador.yonomy.utils.AppUtils;

import java.util.Calendar;
import java.util.TimeZone;

class DateSelectClickListener implements View.OnClickListener {
    final ActivitySelfProfile profile;
    final DatePicker picker;
    final Dialog dialog;

    DateSelectClickListener(ActivitySelfProfile activitySelfProfile, DatePicker datePicker, Dialog dialog) {
        this.profile = activitySelfProfile;
        this.picker = datePicker;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // the birth year must lie at least 5 years back
        int maxAge = 5;
        // DatePicker months are 0-based, so March (2) becomes "3" and is then padded to "03"; day
        // 7 becomes "07".
        String month = String.valueOf(picker.getMonth() + 1);
        String day = String.valueOf(picker.getDayOfMonth());
        if (month.length() == 1) {
            month = "0" + month;
        }
        if (day.length() == 1) {
            day = "0" + day;
        }

        int yearMaxAge = Calendar.getInstance(TimeZone.getDefault()).get(Calendar.YEAR) - maxAge;

        // Only the year is compared. With current year Y the limit is Y-5, so Y-5 passes and Y-4
        // is refused with "Year must be less than Y-4".
        if (picker.getYear() <= yearMaxAge) {
            profile.tvDob.setText(picker.getYear() + "-" + month + "-" + day);
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        } else
            AppUtils.showToast(profile.context, "Year must be less than " + (++yearMaxAge));
    }
}
