/*
 * On each timer tick, posts the fragment's pageSwitcher runnable to its handler, so the page
 * switch runs on the handler's thread and not on the timer thread.
 */
package com.gardador.yonomy.fragments;

import java.util.TimerTask;

class SlideTimerTask extends TimerTask {
    SlideTimerTask(AnyTimeRewardsFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void run() {

        fragment.handler.post(fragment.pageSwitcher);
    }

    final AnyTimeRewardsFragment fragment;
}
