package com.gardador.yonomy.activities;

/**
 * Posted with a delay after the share dialog opens; hides the loader, then redeems the reward.
 */
class ShareFinishRunnable implements Runnable {

    final ShareClickListener shareFlow;

    ShareFinishRunnable(ShareClickListener shareFlow) {
        this.shareFlow = shareFlow;
    }

    @Override
    public void run() {
        shareFlow.detailsActivity.mApp.hideLoader();
        shareFlow.detailsActivity.redeemReward();
    }
}
