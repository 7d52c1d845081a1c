package com.gardador.yonomy.activities;

class ContestSummaryListener implements c.a.a.h {
    final ActivityContestSummry activity;

    ContestSummaryListener(ActivityContestSummry activity) {
        this.activity = activity;
    }

    /**
     * Empty implementation; the value passed in is ignored.
     */
    @Override
    public void a(int i) {

    }
}
