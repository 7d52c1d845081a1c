/*
 * Handles the lucky charm result reply. Success hides the loader and passes the raw body to the
 * page's parser, whose exceptions are printed and ignored. Unauthorized failures revalidate the
 * security hash and register a reload listener built on this callback. Others show an error.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.utils.PostApiRequest;

import app.config.ContestConstants;

class LuckyCharmResultCallback implements PostApiRequest.ResponseCallback {

    final ActivityLuckyCharmResultPage page;

    LuckyCharmResultCallback(ActivityLuckyCharmResultPage page) {
        this.page = page;
    }

    @Override
    public void onResult(boolean result, String response) {
        if (result) {
            page.appController.hideLoader();
            try {
                page.parseResult(response);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (response.equals(ContestConstants.unauthorizedCode)) {
                page.appController.hideLoader();
                page.appController.validateSecurityHash();
                page.appController.setListener(new ReloadActionListener2(this));
            } else {
                page.showError();
            }
        }
    }
}
