/*
 * Rating-dialog button listener for the challenge result screen that ignores every button press
 * and discards the value passed in.
 */
package com.gardador.yonomy.activities;

 class ChallengeResultNoOpListener implements hotchemi.android.rate.OnClickButtonListener {

    final ActivityGameModeChallengeResult result;

    ChallengeResultNoOpListener(ActivityGameModeChallengeResult result){
        this.result = result;
    }

    @Override
    public void onClickButton(int value) {
        // NoOp
    }
}
