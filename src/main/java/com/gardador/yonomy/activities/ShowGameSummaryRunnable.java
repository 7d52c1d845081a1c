/*
 * Ends a game screen. It hides the loader and opens the confused-color summary screen, passing the
 * contest pool id the game was started with and the result's summary as JSON. Then it finishes the
 * game activity.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;

import com.google.gson.Gson;
import com.gardador.yonomy.pojo.PojoGameConfusedColor;

class ShowGameSummaryRunnable implements Runnable {
    /**
     * Target activity.
     */
    final ActivityGameConfusedColor activity;

    /**
     * Result wrapper.
     */
    final PojoGameConfusedColor result;

    /**
     * Bind to handler.
     *
     * @param activityGameConfusedColor The caller.
     * @param pojoGameRapidThink Result wrapper.
     */
    ShowGameSummaryRunnable(ActivityGameConfusedColor activityGameConfusedColor, PojoGameConfusedColor pojoGameRapidThink) {
        this.activity = activityGameConfusedColor;
        this.result = pojoGameRapidThink;
    }

    @Override
    public void run() {
        activity.appController.hideLoader();
        activity.startActivity(new Intent(activity, ActivityGameSummaryConfusedColor.class).
                putExtra("contest_pool_id", activity.getIntent().getStringExtra("contest_pool_id")).
                putExtra("summary", new Gson().toJson(result.getData().getSUMMARY())));
        // Finishing after the summary starts removes the game from the back stack, so going back
        // from the summary does not return to the game.
        activity.finish();

    }
}
