/*
 * When the app reports a result, asks the owner's presenter to load the category cards for the tag
 * stored on the owning QuizHomePageCallback.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class LearnerInfoCallback implements AppController.ResultListener {

    final QuizHomePageCallback owner;

    LearnerInfoCallback(QuizHomePageCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onResult() {
        owner.presenter.loadCategoryCards(owner.tag);
    }
}
