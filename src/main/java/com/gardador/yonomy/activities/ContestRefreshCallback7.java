/*
 * Result listener that, once the app controller reports back, toggles the pre-earn like on the
 * source's owner for the index the source holds.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class ContestRefreshCallback7 implements AppController.ResultListener {
    final PasswordCallbackIndexed source;

    ContestRefreshCallback7(PasswordCallbackIndexed source) {
        this.source = source;
    }

    @Override
    public void onResult() {
        source.owner.togglePreEarnLike(source.index);
    }
}
