package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

/**
 * Listener that reopens the category using the area and category ids held by EarnCategoryCardsCallback.
 */
class ContestPoolCallback implements AppController.ResultListener {

    final EarnCategoryCardsCallback owner;

    ContestPoolCallback(EarnCategoryCardsCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onResult() {
        owner.presenter.loadAreaCategoryCards(owner.areaId, owner.categoryId);
    }
}
