/*
 * Scratch card listener that enables the claim button, with the green background, once the card is
 * fully revealed or more than 0.6 of it is reported scratched.
 */
package com.gardador.yonomy.activities;

import com.goibibo.libs.views.ScratchRelativeLayoutView;
import com.gardador.yonomy.R;

class ScratchProgressListener implements ScratchRelativeLayoutView.IRevealListener {
    final ScratchResetClickListener outer;

    ScratchProgressListener(ScratchResetClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void onRevealed(ScratchRelativeLayoutView v) {
        outer.page.claimScratchCardText.setBackgroundResource(R.drawable.selector_bg_btn_green_small);
        outer.page.claimScratchCardText.setClickable(true);
        outer.page.claimScratchCardText.setEnabled(true);
    }

    @Override
    public void onRevealPercentChangedListener(ScratchRelativeLayoutView v, float progress) {
        // A progress of 0.61 enables the button while exactly 0.6 does not; each later update
        // re-applies the same enabled state.
        if (progress > 0.6) {
            outer.page.claimScratchCardText.setBackgroundResource(R.drawable.selector_bg_btn_green_small);
            outer.page.claimScratchCardText.setClickable(true);
            outer.page.claimScratchCardText.setEnabled(true);
        }
    }
}
