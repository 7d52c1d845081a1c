/*
 * Runnable that, when run, calls navigateAfterChallengeRound on the stored ActivityGameMode with
 * the boolean captured at construction.
 */
package com.gardador.yonomy.activities;

class ModeDeferredRunnable implements Runnable {
    final ActivityGameMode mode;
    final boolean flag;

    ModeDeferredRunnable(ActivityGameMode mode, boolean flag) {
        this.mode = mode;
        this.flag = flag;
    }

    @Override
    public void run() {
        mode.navigateAfterChallengeRound(flag);
    }
}
