/*
 * Handles each page of the top earners reply for TopEarnersFragment. It clears the loading flag,
 * parses the reply and sets whether yupee earners are shown. It then computes the page count and
 * whether the last page is reached, hands the data to handleResponse, and advances pageNumber.
 * Unauthorized failures re-validate the security hash and register TopEarnersRetryTask; other
 * failures show an error.
 */
package com.gardador.yonomy.fragments;

import app.config.ContestConstants;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gardador.yonomy.pojo.PojoTopEarners;
import com.gardador.yonomy.utils.PostApiRequest;

class TopEarnersCallback implements PostApiRequest.ResponseCallback {
    final TopEarnersFragment fragment;

    TopEarnersCallback(TopEarnersFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onResult(boolean hasResult, String jsonResult) {
        fragment.loading = false;
        if (hasResult) {
            try {

                final PojoTopEarners earners = new Gson().fromJson(jsonResult, PojoTopEarners.class);

                if (earners == null) {
                    fragment.showErrorMessage();
                    return;
                }

                fragment.yupeeEnabled = earners.showTopEarnerYupee.equals("1");

                // The page count is totalcount divided by pageinterval, rounded up: 45 and 10 give
                // 4 with a remainder of 5, so offset becomes 5.
                fragment.offset = Integer.parseInt(earners.getTotalcount()) / Integer.parseInt(earners.getPageinterval());

                int n = Integer.parseInt(earners.getTotalcount()) % Integer.parseInt(earners.getPageinterval());

                if (n > 0) {
                    fragment.offset++;
                }

                // This is computed before pageNumber is incremented; with offset 5, a pageNumber
                // of 5 sets endReached to true.
                fragment.endReached = fragment.pageNumber >= fragment.offset;
                try {
                    fragment.handleResponse(earners);

                } catch (Exception e) {
                    e.printStackTrace();
                    fragment.showErrorMessage();
                    return;
                }

                // Reached only when handleResponse succeeds, so a page that fails keeps its
                // number.
                fragment.pageNumber++;


            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                fragment.hideLoader();

            }
        } else {
            if (jsonResult.equals(ContestConstants.unauthorizedCode)) {
                fragment.hideLoader();
                fragment.appController.validateSecurityHash();
                fragment.appController.setListener(new TopEarnersRetryTask(this));
            } else {
                fragment.showErrorMessage();
            }
        }

    }
}
