package com.gardador.yonomy.utils;

import android.os.Handler;
import android.os.SystemClock;

/**
 * Schedule a countdown until a time in the future, with regular
 * notifications on intervals along the way.
 * <p/>
 * The calls to {@link #onTick(long)} are synchronized to this object so that
 * one call to {@link #onTick(long)} won't ever occur before the previous
 * callback is complete. This is only relevant when the implementation of
 * {@link #onTick(long)} takes an amount of time to execute that is significant
 * compared to the countdown interval.
 */
public abstract class CountdownTimer {

    /**
     * The interval in millis that the user receives callbacks
     */
    final long intervalMillis;

    /**
     * whether {@link #start()} also resumes the timer
     */
    private boolean autoStart;

    /**
     * The original duration
     */
    private final long initialDuration;

    /**
     * The duration of the countdown
     */
    private long durationMillis;

    /**
     * real time in millis at which the countdown will finish
     */
    private long finishAt;

    /**
     * remaining when the timer was paused
     */
    private long remainingMillis;

    private Handler handler;

    /**
     * @param durationMillis time to run the countdown
     * @param intervalMillis interval to get tick
     * @param autoStart      resume the timer as soon as {@link CountdownTimer#start()} is called
     */
    public CountdownTimer(long durationMillis, long intervalMillis, boolean autoStart) {
        this.handler = new CountdownHandler(this);
        this.durationMillis = durationMillis;
        this.initialDuration = this.durationMillis;
        this.intervalMillis = intervalMillis;
        this.autoStart = autoStart;
    }

    /**
     * Start the countdown timer
     *
     * @return this object which allows you to stop the timer
     */
    public final synchronized CountdownTimer start() {
        if (durationMillis <= 0) {
            onFinish();
        } else {
            remainingMillis = durationMillis;

        }

        if (autoStart) {
            resume();
        }

        return this;
    }

    /**
     * timer paused
     *
     * @return flag if the timer is paused
     */
    public boolean isPaused() {
        return remainingMillis > 0;
    }

    /**
     * timer running
     *
     * @return flag if timer is running
     */
    public boolean isRunning() {
        return !isPaused();
    }

    /**
     * Pause the current running timer.
     * <p/>
     * Works only if timer is running.
     */
    public void pause() {
        if (isRunning()) {
            remainingMillis = remainingTime();
            cancel();
        }
    }

    /**
     * Resume the current timer if it is already paused.
     * <p/>
     * Works only if the timer is paused.
     */
    public void resume() {
        if (isPaused()) {
            this.durationMillis = remainingMillis;
            finishAt = SystemClock.elapsedRealtime() + durationMillis;

            // send the message so it starts
            handler.sendMessage(handler.obtainMessage(1));

            remainingMillis = 0;
        }
    }

    /**
     * @return the amount of time remaining
     */
    public long remainingTime() {
        if (isPaused()) {
            return remainingMillis;
        }

        final long millisLeft = finishAt - SystemClock.elapsedRealtime();

        return (millisLeft >= 0) ? millisLeft : 0;
    }

    /**
     * Cancel the countdown.
     */
    public final void cancel() {
        handler.removeMessages(1);
    }

    /**
     * Callback fired on regular interval.
     *
     * @param millisUntilFinished The amount of time until finished.
     */
    public abstract void onTick(long millisUntilFinished);

    /**
     * Callback fired when the time is up.
     */
    public abstract void onFinish();

    /**
     * What of the handler's tick message
     */
    final static int MSG = 1;
}
