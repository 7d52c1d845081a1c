/*
 * Runs once the confused-color game result is ready. It hides the loader and opens the summary
 * screen with two extras: the contest pool id taken from this activity's own intent, and the
 * result's SUMMARY serialized to JSON with Gson. It then finishes the game activity so back does
 * not return to it.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;

import com.google.gson.Gson;
import com.gardador.yonomy.pojo.PojoGameConfusedColor;

class ConfusedColorSummaryRunnable implements Runnable {

    final ActivityGameColorCount activity;
    final PojoGameConfusedColor color;

    ConfusedColorSummaryRunnable(ActivityGameColorCount activity, PojoGameConfusedColor color) {
        this.activity = activity;
        this.color = color;
    }

    @Override
    public void run() {
        activity.appController.hideLoader();
        activity.startActivity(new Intent(activity, ActivityGameSummaryConfusedColor.class)
                .putExtra("contest_pool_id", activity.getIntent().getStringExtra("contest_pool_id"))
                .putExtra("summary", new Gson().toJson(color.getData().getSUMMARY())));
        activity.finish();
    }
}
