package com.gardador.yonomy.activities;

class TipRotationRunnable implements Runnable {

    final BidCenterRefreshTask tipOwner;

    TipRotationRunnable(BidCenterRefreshTask tipOwner) {
        this.tipOwner = tipOwner;
    }

    @Override
    public void run() {
        try {

            // When the index reaches the list size, it wraps to 0. Otherwise the current tip is
            // shown and the index advances. An empty list throws inside the try and is only
            // logged.
            if (tipOwner.activity.tipIndex == tipOwner.activity.startDealModule.getData().getTIPS().size()) {
                tipOwner.activity.tipIndex = 0;
                tipOwner.activity.tipText.setText(tipOwner.activity.startDealModule.getData().getTIPS().get(tipOwner.activity.tipIndex).getTIP());
            } else {
                tipOwner.activity.tipText.setText(tipOwner.activity.startDealModule.getData().getTIPS().get(tipOwner.activity.tipIndex).getTIP());
                tipOwner.activity.tipIndex++;

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
