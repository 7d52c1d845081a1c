/*
 * Moves from the color palette game to its summary screen. It hides the loader and starts the
 * summary activity with the palette's contest pool id and the result's summary serialized to JSON
 * by Gson. It then finishes the palette screen.
 */
package com.gardador.yonomy.activities;

import android.content.Intent;

import com.google.gson.Gson;
import com.gardador.yonomy.pojo.PojoGameConfusedColor;

class GameSummaryRunnable implements Runnable {

    final ActivityGameColorPalette palette;
    final PojoGameConfusedColor color;

    GameSummaryRunnable(ActivityGameColorPalette palette, PojoGameConfusedColor color) {
        this.palette = palette;
        this.color = color;
    }

    @Override
    public void run() {

        palette.appController.hideLoader();
        palette.startActivity(new Intent(palette, ActivityGameSummaryConfusedColor.class).
                putExtra("contest_pool_id", palette.getIntent().
                        getStringExtra("contest_pool_id")).
                putExtra("summary", new Gson().toJson(color.getData().getSUMMARY())));
        palette.finish();

    }
}
