/*
 * When the app controller reports a result, asks the language selection of the owning callback to
 * save the language.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class PageRefreshListener implements AppController.ResultListener {

    final LanguageSelectionCallback owner;

    PageRefreshListener(LanguageSelectionCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onResult() {
        owner.selection.saveLanguage();
    }
}
