// A stand-in for AdMob's AdListener, which isn't served here: the stand-in ads call onAdFailedToLoad, as no ad loads.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
