/*
 * Builds a plain-text achievement message and opens the system share chooser with it. The text
 * uses one of four templates, chosen by which of the game and area names are non-empty. Each
 * template embeds the learning summary's updated level, or nothing when that level is empty.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

class ShareAchievementClickListener implements View.OnClickListener {
  final ActivityGameMode mode;
  final String gameName;
  final String areaName;

  ShareAchievementClickListener(
    ActivityGameMode mode,
    String gameName,
    String areaName
  ) {
    this.mode = mode;
    this.gameName = gameName;
    this.areaName = areaName;
  }

  @Override
  public void onClick(View view) {
    // Example: game "Quiz", area "Maths" and level "4" give a message about level 4 on "Maths
    // (Quiz)". With both names empty, the generic template is used.
    String areaInfo = "";
    if (!TextUtils.isEmpty(gameName) && !TextUtils.isEmpty(areaName)) {
      areaInfo +=
        "I have achieved level " +
        (
          TextUtils.isEmpty(mode.learningSummary.getUpdateLevel())
            ? ""
            : mode.learningSummary.getUpdateLevel()
        ) +
        " earning on " +
        areaName +
        " (" +
        gameName +
        ") & it\u2019s a lot of fun! Y not join me in  Yonomy?\n\nInstall @ app.example/install";
    } else if (TextUtils.isEmpty(gameName) && !TextUtils.isEmpty(areaName)) {
      // This branch is taken when only the area name is present.
      areaInfo +=
        "I have achieved level " +
        (
          TextUtils.isEmpty(mode.learningSummary.getUpdateLevel())
            ? ""
            : mode.learningSummary.getUpdateLevel()
        ) +
        " earning on " +
        areaName +
        " & it\u2019s a lot of fun! Y not join me in  Yonomy?\n\nInstall @ app.example/install";
    } else if (TextUtils.isEmpty(areaName) && !TextUtils.isEmpty(gameName)) {
      // Only the game name is present, so it stands where the area name would.
      areaInfo +=
        "I have achieved level " +
        (
          TextUtils.isEmpty(mode.learningSummary.getUpdateLevel())
            ? ""
            : mode.learningSummary.getUpdateLevel()
        ) +
        " earning on " +
        gameName +
        " & it\u2019s a lot of fun! Y not join me in  Yonomy?\n\nInstall @ app.example/install";
    } else {
      // Reached when both names are empty; this template says "the level" and names neither a game
      // nor an area.
      areaInfo +=
        "I have achieved the level " +
        (
          TextUtils.isEmpty(mode.learningSummary.getUpdateLevel())
            ? ""
            : mode.learningSummary.getUpdateLevel()
        ) +
        " on Yonomy & it\u2019s a lot of fun! Y not join me in Yonomy? \n\nInstall @ app.example/install";
    }
    // ACTION_SEND with text/plain lets any app that accepts shared text receive the message;
    // EXTRA_SUBJECT serves targets that use a subject line.
    Intent sendIntent = new Intent();
    sendIntent.setAction(Intent.ACTION_SEND);
    sendIntent.setType("text/plain");
    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Yonomy");
    sendIntent.putExtra(Intent.EXTRA_TEXT, areaInfo);
    // createChooser shows the picker on every share instead of going straight to a default app.
    mode.startActivity(Intent.createChooser(sendIntent, "Share via"));
  }
}
