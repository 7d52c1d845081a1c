package com.gardador.yonomy.activities;

/**
 * Ad callback adapter that hands control back to the solo result screen.
 */
class SoloResultAdListener extends com.google.android.gms.ads.a_2 {
    final ActivityGameModeSoloResult activity;

    SoloResultAdListener(ActivityGameModeSoloResult activity) {
        this.activity = activity;
    }

    // Continues the result screen flow once the ad callback fires.
    @Override
    public void a() {
        this.activity.proceedAfterAd();
    }
}
