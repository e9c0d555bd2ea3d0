// Stand-in for the AppLovin MAX SDK: an interstitial that never loads; no ad network here.
package com.applovin.mediation.ads;

import com.applovin.mediation.MaxAdListener;

/** Interstitial ad holder. */
public class MaxInterstitialAd {

    private MaxAdListener listener;

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }
}
