// Stand-in for Google Mobile Ads: ad event callbacks; no ad network here.
package com.google.android.gms.ads;

/** Receives ad events; every callback does nothing unless overridden. */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }
}
