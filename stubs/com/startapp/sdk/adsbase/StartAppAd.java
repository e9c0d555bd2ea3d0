// Stand-in for the Start.io (StartApp) SDK: an ad that never loads; no ad network here.
package com.startapp.sdk.adsbase;

import com.startapp.sdk.adsbase.adlisteners.VideoListener;

/** Interstitial ad holder. */
public class StartAppAd {

    private VideoListener videoListener;

    public void setVideoListener(VideoListener videoListener) {
        this.videoListener = videoListener;
    }
}
