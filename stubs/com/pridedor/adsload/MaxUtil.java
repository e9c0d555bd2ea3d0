// Stand-in for the ad-loading library over the ad networks: no ad network here, so no ad ever loads or shows.
package com.pridedor.adsload;

import android.content.Context;
import android.view.ViewGroup;

/** Ad helper with no ads to serve. */
public class MaxUtil {

    public MaxUtil(Context context) {
    }

    /** No ad network, nothing loads. */
    public void loadInterstitialAd(int index) {
    }

    /** No interstitial is ever loaded. */
    public Object getInterstitialAd() {
        return null;
    }

    public void showInterstitialAd() {
    }

    /** No banner to show; the container is left as it is. */
    public void showBanner(ViewGroup container, int type, int index) {
    }
}
