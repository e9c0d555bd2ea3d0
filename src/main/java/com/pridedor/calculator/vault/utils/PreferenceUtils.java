package com.pridedor.calculator.vault.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.pridedor.calculator.vault.R;

/**
 * App preferences keyed by string resource ids, in the same file as the ad settings; puts go through
 * one editor that callers apply.
 */
public class PreferenceUtils extends com.pridedor.adsload.PreferenceUtils {

    /**
     * Uses the same default preferences file as the ad settings, so both sets of keys share one
     * namespace.
     */
    public PreferenceUtils(Context context) {
        super(context);
    }

    public String getString(int keyRes) {
        return preferences.getString(context.getString(keyRes), null);
    }

    public SharedPreferences.Editor putString(int keyRes, String value) {
        // Returns the shared editor; the caller must apply or commit it.
        return put(keyRes, value);
    }

    public boolean getBoolean(int keyRes, boolean defaultValue) {
        return preferences.getBoolean(context.getString(keyRes), defaultValue);
    }

    public SharedPreferences.Editor putBoolean(int keyRes, boolean value) {
        return put(keyRes, value);
    }

    public boolean isCurrentPasswordEmpty() {
        // True when no PIN is stored or the stored PIN is an empty string.
        return TextUtils.isEmpty(getString(R.string.key_password));
    }
}
