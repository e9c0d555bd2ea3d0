/*
 * Ad settings for one network: an enable switch, three unit ids each for banner, interstitial,
 * native and rectangle banner ads, one video unit id, the int max_try and the failed_ads string.
 */
package com.pridedor.adsload.model;

import androidx.annotation.Keep;

@Keep
public class Max_ad {

    public boolean is_enable;
    public String banner_unit_id_1;
    public String banner_unit_id_2;
    public String banner_unit_id_3;
    public String interstial_unit_id1;
    public String interstial_unit_id2;
    public String interstial_unit_id3;
    public String native_unit_id1;
    public String native_unit_id2;
    public String native_unit_id3;
    public String banner_rectangle_unit_id1;
    public String banner_rectangle_unit_id2;
    public String banner_rectangle_unit_id3;
    public String video_unit_id;
    public int max_try;
    public String failed_ads;

    public Max_ad() {
    }
}
