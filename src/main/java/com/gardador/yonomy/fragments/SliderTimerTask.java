/*
 * Timer tick that hands the slide runnable to the slider's handler, so the page change runs on
 * that handler's thread.
 */
package com.gardador.yonomy.fragments;

import java.util.TimerTask;

class SliderTimerTask extends TimerTask {
    final LuckyCharmsFragment slider;

    SliderTimerTask(LuckyCharmsFragment slider) {
        this.slider = slider;
    }

    @Override
    public void run() {
        slider.handler.post(slider.slideRunnable);
    }
}
