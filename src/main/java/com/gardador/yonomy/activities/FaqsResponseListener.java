package com.gardador.yonomy.activities;

import app.config.ContestConstants;

import com.gardador.yonomy.utils.PostApiRequest;

class FaqsResponseListener implements PostApiRequest.ResponseCallback {
    final ActivityFAQs faqs;

    FaqsResponseListener(ActivityFAQs faqs) {
        this.faqs = faqs;
    }

    @Override
    public void onResult(boolean success, String response) {
        if (success) {
            faqs.handleFaqResponse(response);
        } else {
            // response must be non-null. An unauthorized reply revalidates the security hash and
            // registers FaqRetryCallback, which calls fetchFaqs again.
            if (response.equals(ContestConstants.unauthorizedCode)) {
                faqs.appController.hideLoader();
                faqs.appController.validateSecurityHash();
                faqs.appController.setListener(new FaqRetryCallback(this));
                return;
            }

            faqs.showError();
        }
    }
}
