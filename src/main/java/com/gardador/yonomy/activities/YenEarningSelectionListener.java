package com.gardador.yonomy.activities;

class YenEarningSelectionListener implements c.a.a.h {
    final ActivityMyYenEarning activity;

    YenEarningSelectionListener(ActivityMyYenEarning activity) {
        this.activity = activity;
    }

    @Override
    public void a(int i) {
    }
}
