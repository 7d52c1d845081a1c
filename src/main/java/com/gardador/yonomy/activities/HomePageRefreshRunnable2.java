package com.gardador.yonomy.activities;

/**
 * Collects the daily bonus, but only when a session is logged in.
 */
class HomePageRefreshRunnable2 implements Runnable {
        final ActivityHomePage page;

        HomePageRefreshRunnable2(ActivityHomePage page) {
            this.page = page;
        }

        @Override
        public void run() {
            if (page.session.isLoggedIn()) {
                // The requested flag is set before collectDailyBonus runs.
                page.isScratchCardShown = true;
                page.collectDailyBonus(page.scratchCardId);
            }
        }
    }
