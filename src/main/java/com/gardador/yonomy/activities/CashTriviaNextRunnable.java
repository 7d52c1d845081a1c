/*
 * Step run for a TriviaRefreshTask that first hides the details loader. If time is up, it then
 * hides the timeout view and sends answer 0 with -1; otherwise it reloads the contest state.
 */
package com.gardador.yonomy.activities;

class CashTriviaNextRunnable implements Runnable{
    final TriviaRefreshTask outer;


    CashTriviaNextRunnable(TriviaRefreshTask outer) {
        this.outer = outer;
    }


    @Override
    public void run() {
        if (outer.owner.timeUp){
            outer.owner.appController.hideDetailsLoader();
            outer.owner.setTimeOutVisible(false);
            outer.owner.sendAnswer(0, -1);

        }else {
            outer.owner.appController.hideDetailsLoader();
            outer.owner.loadContestState();
        }
    }

}
