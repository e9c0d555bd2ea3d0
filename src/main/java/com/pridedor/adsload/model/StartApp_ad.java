/*
 * Holds an enable switch, the int max_try and a failed_ads string.
 */
package com.pridedor.adsload.model;

import androidx.annotation.Keep;

@Keep
public class StartApp_ad {

    public boolean is_enable;
    public int max_try;
    public String failed_ads;

    public StartApp_ad() {
    }
}
