/*
 * Listens for rate-dialog button clicks for the yen earning screen; onClickButton takes no action
 * for any button index.
 */
package com.gardador.yonomy.activities;

class YenEarningSelectionListener implements hotchemi.android.rate.OnClickButtonListener {
    final ActivityMyYenEarning activity;

    YenEarningSelectionListener(ActivityMyYenEarning activity) {
        this.activity = activity;
    }

    @Override
    public void onClickButton(int i) {
    }
}
