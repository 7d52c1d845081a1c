package com.gardador.yonomy.activities;

class EarningDismissListener implements c.a.a.h{
    final ActivityMyEarning owner;
    EarningDismissListener(ActivityMyEarning activityMyEarning) {

        this.owner = activityMyEarning;
    }

    @Override
    public void a(int value) {

    }
}
