/*
 * Handles the area-of-contribution response for FragmentYtaxContribution. Success data goes to
 * handleAreaOfContributionResponse. An unauthorized code hides the loader, calls
 * validateSecurityHash and registers a RefreshCallback built from this handler. Every other
 * failure hides the loader and shows a generic snackbar while the fragment is attached.
 */
package com.gardador.yonomy.fragments;

import app.config.ContestConstants;

import com.gardador.yonomy.R;
import com.gardador.yonomy.utils.AppUtils;
import com.gardador.yonomy.utils.PostApiRequest;

// Keeps a reference to the outer class 'com.gardador.yonomy.fragments.FragmentYtaxContribution'
class YtaxContributionResultHandler implements PostApiRequest.ResponseCallback {
    final FragmentYtaxContribution contribution;

    // Constructor
    YtaxContributionResultHandler(FragmentYtaxContribution fragmentYtaxContribution)
    {
        contribution = fragmentYtaxContribution;
    }

    // Instance methods

    @Override
    public void onResult(boolean success, String data) {
        if (success) {
            try {
                contribution.handleAreaOfContributionResponse(data);
            } catch (Exception e) {
                // A failure while parsing the response still hides the loader, so the screen is
                // not left blocked.
                contribution.appController.hideLoader();
                e.printStackTrace();
            }
        } else {
            // On failure, data carries the error code, checked against
            // ContestConstants.unauthorizedCode.
            if (data.equals(ContestConstants.unauthorizedCode)) {
                contribution.appController.hideLoader();
                contribution.appController.validateSecurityHash();
                // Built from this handler, so the callback can reach the same contribution
                // fragment.
                contribution.appController.setListener(new RefreshCallback(this));
            } else {
                // Covers every failure other than unauthorized.
                contribution.appController.hideLoader();
                if (contribution.getActivity() != null && contribution.isAdded()) {
                    AppUtils.showSnackbar(contribution.mLinearMain, contribution.getActivity().getResources().getString(R.string.msg_something_wrong));
                }
            }
        }
    }
}
