package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

/**
 * Sends the cash trivia answer again once the security hash has been renewed after an
 * unauthorized reply: answer id "0" was a timed-out question, "" a skipped one.
 */
class CashTriviaCallback implements AppController.ResultListener {

    final ContestStartCallback owner;

    CashTriviaCallback(ContestStartCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onResult() {
        int type = owner.answerId.equals("0") ? 0 : owner.answerId.isEmpty() ? -1 : 1;
        owner.trivia.sendAnswer(owner.position, type);
    }
}
