/*
 * When run, this starts the contest on the palette object held by the CountdownTimerTask it was
 * built with.
 */
package com.gardador.yonomy.activities;

class ConnectionReloadRunnable implements Runnable {
            final CountdownTimerTask task;

            ConnectionReloadRunnable(CountdownTimerTask task) {
                this.task = task;
            }

            @Override
            public void run() {
                task.palette.startContest();
            }
        }
