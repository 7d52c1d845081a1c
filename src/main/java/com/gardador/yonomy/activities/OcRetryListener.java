/*
 * Retry hook for ChallengeResponseCallback: its onResult generates the challenge again on the
 * callback's profile screen, using the same datum the callback kept.
 */
package com.gardador.yonomy.activities;

import com.gardador.yonomy.app.AppController;

class OcRetryListener implements AppController.ResultListener {
            final ChallengeResponseCallback callback;

            OcRetryListener(ChallengeResponseCallback callback) {
                this.callback = callback;
            }

            @Override
            public void onResult() {
                callback.profile.generateChallenge(callback.datum);
            }
        }
