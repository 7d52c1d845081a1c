/*
 * Retry hook for TemplateContestsResponseHandler: on onResult it logs a marker, then reloads
 * template contests with the filter id, filter name and page saved on the handler.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.utils.MessageLogger;

class SecurityHashRetryListener implements AppController.ResultListener {
    final TemplateContestsResponseHandler owner;
    SecurityHashRetryListener(TemplateContestsResponseHandler templateContestsResponseHandler) {
        this.owner = templateContestsResponseHandler;
    }


    @Override
    public void onResult() {
        MessageLogger.log("okhttp ===", "==security hash");
        owner.activity.loadContestsByTemplate(owner.filterId,owner.filterName,owner.page);
    }
}
