/*
 * When the controller signals a result, calls fetchTemplates on the past-contests screen held by
 * the given response listener.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class RefreshCallback3 implements AppController.ResultListener
{
    final MyContestPastResponseListener holder;

    RefreshCallback3(MyContestPastResponseListener holder)
    {
        this.holder = holder;
    }

    @Override
    public void onResult ()
    {
        holder.past.fetchTemplates();
    }
}
