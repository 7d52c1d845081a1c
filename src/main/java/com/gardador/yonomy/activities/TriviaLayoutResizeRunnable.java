/*
 * Shrinks the trivia coin view by 50 in each dimension on every run, storing the new size on the
 * trivia activity so that the next run shrinks from it.
 */
package com.gardador.yonomy.activities;

import android.widget.RelativeLayout;

class TriviaLayoutResizeRunnable implements Runnable {

    final TriviaBlinkTask holder;

    TriviaLayoutResizeRunnable(TriviaBlinkTask triviaBlinkTaskholder) {
        holder = triviaBlinkTaskholder;
    }

    @Override
    public void run() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.view.getLayoutParams();
        // For example, a 300 by 300 coin becomes 250 by 250, then 200 by 200 on the next run.
        holder.trivia.coinHeight = holder.trivia.coinHeight - 50;
        holder.trivia.coinWidth = holder.trivia.coinWidth - 50;
        params.height = holder.trivia.coinHeight;
        params.width = holder.trivia.coinWidth;
        holder.view.setLayoutParams(params);
        holder.view.requestLayout();
    }
}
