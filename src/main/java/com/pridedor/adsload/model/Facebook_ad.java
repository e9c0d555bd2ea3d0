/*
 * Holds Facebook ad settings in public fields that are kept for reflective mapping. These are up
 * to three banner, interstitial and native unit ids, one video unit id, an enable flag, a max_try
 * count and a failed_ads string.
 */
package com.pridedor.adsload.model;

import androidx.annotation.Keep;

@Keep
public class Facebook_ad {

    public String banner_unit_id_1;
    public String banner_unit_id_2;
    public boolean is_enable;
    public String interstial_unit_id1;
    public String interstial_unit_id2;
    public String native_unit_id1;
    public String native_unit_id2;
    public String video_unit_id;
    public String banner_unit_id_3;
    public String interstial_unit_id3;
    public String native_unit_id3;
    /**
     * max_try stays 0 when the object comes from the no-argument constructor and nothing sets the
     * field.
     */
    public int max_try;
    public String failed_ads;

    public Facebook_ad() {
    }

    /**
     * The argument order differs from the field order: each third id (banner_unit_id_3,
     * interstial_unit_id3, native_unit_id3) comes before its first and second. Swapping string
     * arguments still compiles, but it stores ids in the wrong fields.
     */
    public Facebook_ad(String banner_unit_id_3, String banner_unit_id_1, String banner_unit_id_2, boolean is_enable, String interstial_unit_id3, String interstial_unit_id1, String interstial_unit_id2, String native_unit_id3, String native_unit_id1, String native_unit_id2, String video_unit_id, int max_try, String failed_ads) {
        this.banner_unit_id_1 = banner_unit_id_1;
        this.banner_unit_id_2 = banner_unit_id_2;
        this.is_enable = is_enable;
        this.interstial_unit_id1 = interstial_unit_id1;
        this.interstial_unit_id2 = interstial_unit_id2;
        this.native_unit_id1 = native_unit_id1;
        this.native_unit_id2 = native_unit_id2;
        this.video_unit_id = video_unit_id;
        this.banner_unit_id_3 = banner_unit_id_3;
        this.interstial_unit_id3 = interstial_unit_id3;
        this.native_unit_id3 = native_unit_id3;
        this.max_try = max_try;
        this.failed_ads = failed_ads;
    }
}
