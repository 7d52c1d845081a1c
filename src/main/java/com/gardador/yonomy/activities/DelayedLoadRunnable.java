package com.gardador.yonomy.activities;

class DelayedLoadRunnable implements Runnable {
    final DelayedLoadHost parent;

    DelayedLoadRunnable(DelayedLoadHost delayedloadhost) {
        parent = delayedloadhost;
    }

    @Override
    public void run() {
        // The flag is set before the finishing check, so it reads true even when the load is
        // skipped.
        parent.activity.loadTriggered = true;
        if (!parent.activity.isFinishing())
            try {
                parent.activity.loadContent();
                return;
            } catch (Exception exception) {
                exception.printStackTrace();
            }
    }
}
