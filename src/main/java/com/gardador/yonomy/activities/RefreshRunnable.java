package com.gardador.yonomy.activities;

class RefreshRunnable implements Runnable {
    final ClaimDialogRedeemListener parent;

    RefreshRunnable(ClaimDialogRedeemListener claimdialogredeemlistener) {
        parent = claimdialogredeemlistener;
    }

    @Override
    public void run() {
        // Hides the loader before refreshing the parent's activity.
        parent.activity.loader.hide();
        parent.activity.refresh();
    }
}
