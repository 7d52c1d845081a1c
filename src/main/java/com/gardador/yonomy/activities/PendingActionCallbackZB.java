/*
 * On the app controller's result, loads the quiz cards for the holder's channel id through its
 * channel loader.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class PendingActionCallbackZB implements AppController.ResultListener {

    final ChannelCategoryCallback holder;

    PendingActionCallbackZB(ChannelCategoryCallback holder) {
        this.holder = holder;
    }

    @Override
    public void onResult() {
        holder.channelLoader.loadQuizCards(holder.channelId);
    }
}
