// Stand-in for Google Mobile Ads: an interstitial that never loads; no ad network here.
package com.google.android.gms.ads;

/** Interstitial ad holder. */
public class InterstitialAd {

    private AdListener adListener;

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }
}
