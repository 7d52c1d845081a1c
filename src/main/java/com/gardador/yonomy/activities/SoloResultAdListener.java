package com.gardador.yonomy.activities;

/**
 * Ad callback adapter that hands control back to the solo result screen.
 */
class SoloResultAdListener extends com.google.android.gms.ads.AdListener {
    final ActivityGameModeSoloResult activity;

    SoloResultAdListener(ActivityGameModeSoloResult activity) {
        this.activity = activity;
    }

    // Continues the result screen flow once the ad callback fires.
    @Override
    public void onAdClosed() {
        this.activity.proceedAfterAd();
    }
}
