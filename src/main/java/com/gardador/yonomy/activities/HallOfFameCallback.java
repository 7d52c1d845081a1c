/*
 * Routes the hall of fame reply, passing the body to onHallOfFameLoaded on a successful status. A
 * failure whose body equals the unauthorized code hides the loader, revalidates the security hash
 * and registers a ResumeCallback wrapping this callback as the app's listener. Other failures show
 * an error.
 */
package com.gardador.yonomy.activities;

import app.config.ContestConstants;
import com.gardador.yonomy.utils.PostApiRequest;

class HallOfFameCallback implements PostApiRequest.ResponseCallback {

    final ActivityHallOfFame hallOfFame;

    HallOfFameCallback(ActivityHallOfFame hallOfFame) {
        this.hallOfFame = hallOfFame;
    }

    @Override
    public void onResult(boolean status, String response) {
        if (status) {
            hallOfFame.onHallOfFameLoaded(response);
        } else {
            if (response.equals(ContestConstants.unauthorizedCode)) {
                hallOfFame.appController.hideLoader();
                hallOfFame.appController.validateSecurityHash();
                hallOfFame.appController.setListener(new ResumeCallback(this));
            } else {
                hallOfFame.showError();
            }
        }
    }
}
