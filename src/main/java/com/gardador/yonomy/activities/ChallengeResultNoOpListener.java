package com.gardador.yonomy.activities;

 class ChallengeResultNoOpListener implements c.a.a.h {

    final ActivityGameModeChallengeResult result;

    ChallengeResultNoOpListener(ActivityGameModeChallengeResult result){
        this.result = result;
    }

    /**
     * The int received is ignored; no value has any effect.
     */
    @Override
    public void a(int i) {
        // NoOp
    }
}
