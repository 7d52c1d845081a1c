/*
 * Drives the bid button from the circular countdown view. While the countdown runs, each tick
 * disables the button and shows the inactive background. On completion the flag is cleared, the
 * button is re-enabled with its normal background, and the countdown view is hidden and cancelled.
 */
package com.gardador.yonomy.activities;

import android.view.View;

import com.serhatsurguvec.continuablecirclecountdownview.ContinuableCircleCountDownView;
import com.gardador.yonomy.R;

class CountdownTickListener implements ContinuableCircleCountDownView.OnCountDownCompletedListener {

    final ActivityBidCenter owner;

    CountdownTickListener(ActivityBidCenter center) {
        owner=center;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Re-applied on every tick, so the button stays disabled even if something enabled it
        // mid-countdown.
        owner.placeBidButton.setBackgroundResource(R.drawable.ic_btn_rematch_background);
        owner.placeBidButton.setClickable(false);
        owner.placeBidButton.setClickable(false);
        owner.placeBidButton.setEnabled(false);
    }

    @Override
    public void onCompleted() {
        // Cleared before the UI changes, so the flag is reset even if hiding or cancelling the
        // view throws.
        owner.countdownStarted = false;
        owner.placeBidButton.setBackgroundResource(R.drawable.selector_bg_btn_oranage_small);
        owner.placeBidButton.setClickable(true);
        owner.placeBidButton.setEnabled(true);
        // Any exception from hiding or cancelling the view is only logged, and the button stays
        // enabled.
        try {
            owner.circleCountdownView.setVisibility(View.INVISIBLE);
            if (owner.circleCountdownView != null) {
                owner.circleCountdownView.cancel();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
