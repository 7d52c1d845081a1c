/*
 * Listener given to AppController after an unauthorized categories response. When it fires, it
 * reloads the contests on the fragment that sent the first request.
 */
package com.gardador.yonomy.fragments;

import com.gardador.yonomy.app.AppController;

class RetryCallback implements AppController.ResultListener
{
    final ContestCategoriesCallback owner;

    RetryCallback(ContestCategoriesCallback owner)
    {
        this.owner = owner;
    }

    @Override
    public void onResult()
    {
        owner.fragment.loadContests();
    }
}
