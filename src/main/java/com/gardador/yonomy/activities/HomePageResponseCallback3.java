package com.gardador.yonomy.activities;

import com.gardador.yonomy.utils.PostApiRequest;

/**
 * Passes the application update reply to the page; a failed check shows nothing.
 */
class HomePageResponseCallback3 implements PostApiRequest.ResponseCallback {
    final ActivityHomePage page;

    HomePageResponseCallback3(ActivityHomePage page) {
        this.page = page;
    }

    @Override
    public void onResult(boolean success, String response) {
        if (success) {
            page.handleAppUpdateResponse(response);
        }
    }
}
