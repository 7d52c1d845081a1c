/*
 * Ends a game challenge on click: game mode is disabled with the argument "0", the challenge is
 * quit, and only after both calls is the dialog dismissed, if it is still showing.
 */
package com.gardador.yonomy.activities;

import android.app.Dialog;
import android.view.View;

class ChallengeEndClickListener implements View.OnClickListener {
  final ActivityGameChallengeSummary summary;
  final Dialog dialog;

  ChallengeEndClickListener(
    ActivityGameChallengeSummary summary,
    Dialog dialog
  ) {
    this.summary = summary;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    summary.appController.disableGameMode("0");
    summary.quitChallenge();
    if (dialog != null && dialog.isShowing()) {
      dialog.dismiss();
    }
  }
}
