/*
 * Holds AdMob settings in public fields that are kept for reflective mapping. These are an app id,
 * up to three banner, interstitial and native unit ids, a video unit id, an enable flag, a max_try
 * count and a failed_ads string.
 */
package com.pridedor.adsload.model;

import androidx.annotation.Keep;

@Keep
public class Google_admob {

    /**
     * The banner ids here are spelled banner_unit_id1 to 3, with no underscore before the digit as
     * in Facebook_ad. A name-based mapper needs source keys that match each spelling.
     */
    public String banner_unit_id1;
    public String banner_unit_id2;
    public String interstial_unit_id1;
    public String interstial_unit_id2;
    public String native_unit_id1;
    public String native_unit_id2;
    public boolean is_enable;
    public String admob_app_id;
    public String video_unit_id;
    public String banner_unit_id3;
    public String interstial_unit_id3;
    public String native_unit_id3;
    public int max_try;
    public String failed_ads;

    public Google_admob() {
    }

    /**
     * The argument order is banner 3, 1, 2, then the flag, then interstitial 3, 1, 2, then native
     * 1, 2, 3, then app id, video id, max_try and failed_ads. Here native 3 comes last, unlike in
     * Facebook_ad, and the compiler cannot tell the string arguments apart.
     */
    public Google_admob(String banner_unit_id3, String banner_unit_id1, String banner_unit_id2, boolean is_enable, String interstial_unit_id3, String interstial_unit_id1, String interstial_unit_id2, String native_unit_id1, String native_unit_id2, String native_unit_id3, String admob_app_id, String video_unit_id, int max_try, String failed_ads) {
        this.banner_unit_id1 = banner_unit_id1;
        this.banner_unit_id2 = banner_unit_id2;
        this.interstial_unit_id1 = interstial_unit_id1;
        this.interstial_unit_id2 = interstial_unit_id2;
        this.native_unit_id1 = native_unit_id1;
        this.native_unit_id2 = native_unit_id2;
        this.is_enable = is_enable;
        this.admob_app_id = admob_app_id;
        this.video_unit_id = video_unit_id;
        this.banner_unit_id3 = banner_unit_id3;
        this.interstial_unit_id3 = interstial_unit_id3;
        this.native_unit_id3 = native_unit_id3;
        this.max_try = max_try;
        this.failed_ads = failed_ads;
    }
}
