/*
 * Rating-dialog button listener for ActivityMyEarning; onClickButton takes no action for any
 * button value.
 */
package com.gardador.yonomy.activities;

class EarningDismissListener implements hotchemi.android.rate.OnClickButtonListener{
    final ActivityMyEarning owner;
    EarningDismissListener(ActivityMyEarning activityMyEarning) {

        this.owner = activityMyEarning;
    }

    @Override
    public void onClickButton(int value) {

    }
}
