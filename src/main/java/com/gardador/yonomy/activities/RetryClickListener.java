/*
 * Dialog button handler that dismisses the dialog if present, then finishes the round when type is
 * "general" in any letter case, otherwise submits the online challenge.
 */
package com.gardador.yonomy.activities;

import android.content.DialogInterface;

class RetryClickListener implements DialogInterface.OnClickListener {
    private final ActivityGameMode mode;
    private final String type;

    RetryClickListener(ActivityGameMode mode, String type) {
        this.mode = mode;
        this.type = type;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (null != dialog) {
            dialog.dismiss();
        }
        if (type.equalsIgnoreCase("general")) {
            mode.finishRound();
        } else {
            mode.submitOnlineChallenge();
        }
    }
}
