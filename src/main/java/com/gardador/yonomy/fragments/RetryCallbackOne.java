package com.gardador.yonomy.fragments;

import com.gardador.yonomy.app.AppController;

// Keeps a reference to the 'this' field of the outer class 'com.gardador.yonomy.fragments.YtaxContributionAltResultHandler'
class RetryCallbackOne implements AppController.ResultListener {
    final YtaxContributionAltResultHandler owner;

    // Instance constructor
    RetryCallbackOne(YtaxContributionAltResultHandler ytaxContributionAltResultHandler)
    {
        owner = ytaxContributionAltResultHandler;
    }

    // Instance methods

    @Override
    public void onResult()
    {
        // Registered after an unauthorized response. Calls loadContribution again when
        // AppController reports its result.
        owner.contribution.loadContribution();
    }
}
