package com.gardador.yonomy.activities;

class TipRotationRunnable implements Runnable {

    final BidCenterRefreshTask tipOwner;

    TipRotationRunnable(BidCenterRefreshTask tipOwner) {
        this.tipOwner = tipOwner;
    }

    @Override
    public void run() {
        try {

            // When the index reaches the list size, it wraps to 0. In either case the current tip is
            // shown and the index advances. An empty list throws inside the try and is only
            // logged.
            if (tipOwner.center.tipIndex == tipOwner.center.dealModule.getData().getTIPS().size()) {
                tipOwner.center.tipIndex = 0;
                tipOwner.center.tipDetails.setText(tipOwner.center.dealModule.getData().getTIPS().get(tipOwner.center.tipIndex).getTIP());
                tipOwner.center.tipIndex++;
            } else {
                tipOwner.center.tipDetails.setText(tipOwner.center.dealModule.getData().getTIPS().get(tipOwner.center.tipIndex).getTIP());
                tipOwner.center.tipIndex++;

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
