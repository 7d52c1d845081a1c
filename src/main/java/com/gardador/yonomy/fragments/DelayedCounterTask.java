/*
 * Runnable that moves the game activity to its next question and shows it, but only while the
 * trivia fragment is still attached to an activity.
 */
package com.gardador.yonomy.fragments;

class DelayedCounterTask implements Runnable {
    final TriviaAnswerReceiver owner;

    DelayedCounterTask(TriviaAnswerReceiver owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.owner.getActivity() != null) {
            owner.owner.gameActivity.questionIndex++;
            owner.owner.gameActivity.showCurrentQuestion();
        }
    }
}
