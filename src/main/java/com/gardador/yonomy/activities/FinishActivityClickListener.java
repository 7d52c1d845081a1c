/*
 * Dialog button handler that finishes the contribution activity whichever button is pressed, since
 * the button argument is ignored.
 */
package com.gardador.yonomy.activities;

import android.content.DialogInterface;

class FinishActivityClickListener implements DialogInterface.OnClickListener {
    private final ActivityYtaxContribution contribution;

    FinishActivityClickListener(ActivityYtaxContribution contribution) {
        this.contribution = contribution;
    }

    @Override
    public void onClick(DialogInterface dialog, int button) {
        contribution.finish();
    }
}
