package com.gardador.yonomy.activities;

class RefreshRunnable implements Runnable {
    final ClaimDialogRedeemListener parent;

    RefreshRunnable(ClaimDialogRedeemListener redeemListener) {
        parent = redeemListener;
    }

    @Override
    public void run() {
        // Hides the loader, then redeems the reward (the share dialog has had its 5 s).
        parent.details.mApp.hideLoader();
        parent.details.redeemReward();
    }
}
