/*
 * Advances the game when the broadcast arrives. It first unlocks the activity. It then moves to
 * the next round after the last question, submits an online challenge, or shows the next question.
 */
package com.gardador.yonomy.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.gardador.yonomy.utils.MessageLogger;

class GameModeNextReceiver extends BroadcastReceiver {
    final ActivityGameMode owner;

    GameModeNextReceiver(ActivityGameMode activityGameMode){
        owner = activityGameMode;
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        owner.isLocked = false;
        try {
            int nextIndex = owner.questionIndex + 1;
            // With 5 questions and questionIndex 4, nextIndex is 5, so the round advances. For an
            // earlier question in an online challenge, an empty answer is saved with "0" and
            // submitted, and the index is not incremented. Exceptions are only logged, and
            // isLocked stays false.
            if (nextIndex == owner.questions.size()) {
                owner.advanceToNextRound();
            } else {
                if (owner.gameType.equalsIgnoreCase("Challenge")
                        && owner.isOnline) {
                    owner.saveAnswer("", "0");
                    owner.submitOnlineChallenge();
                } else {
                    owner.questionIndex++;
                    owner.showCurrentQuestion();
                }
            }
        }catch (Exception e){
            MessageLogger.log("Error","Error: "+e.toString());
        }
    }
}
