// Stand-in for the Start.io (StartApp) SDK: rewarded video callback; no ad network here.
package com.startapp.sdk.adsbase.adlisteners;

/** Told when a video ad has been watched to the end. */
public interface VideoListener {
    void onVideoCompleted();
}
