/*
 * Drives a CountdownTimer's ticks on the Looper of the thread that created it. Each message reads
 * the time left, then either calls onFinish, waits out a final short remainder, or calls onTick
 * and schedules the next message.
 */
package com.gardador.yonomy.utils;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

class CountdownHandler extends Handler {

    final CountdownTimer timer;

    CountdownHandler(CountdownTimer timer) {
        this.timer = timer;
    }

    @Override
    public void handleMessage(Message msg) {
        synchronized (timer) {
            final long millisRemaining = timer.remainingTime();

            if (millisRemaining <= 0) {
                timer.cancel();
                timer.onFinish();
            } else if (millisRemaining < timer.intervalMillis) {
                final Message m = obtainMessage(CountdownTimer.MSG);
                sendMessageDelayed(m, millisRemaining);
            } else {
                long lastTime = SystemClock.elapsedRealtime();
                timer.onTick(millisRemaining);

                // Subtracts the time onTick took; for example, an interval of 1000 and an onTick
                // of 300 ms give a delay of 700.
                long delay = timer.intervalMillis
                        - (SystemClock.elapsedRealtime() - lastTime);

                // Don't let tick time drift too much
                while (delay < 0) {
                    // A slow tick skips whole intervals: 2500 ms against 1000 gives -1500, which
                    // becomes 500 after adding intervals.
                    delay += timer.intervalMillis;
                }

                final Message m = obtainMessage(CountdownTimer.MSG);
                sendMessageDelayed(m, delay);
            }
        }
    }
}
