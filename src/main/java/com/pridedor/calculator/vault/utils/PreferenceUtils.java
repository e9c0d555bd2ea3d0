package com.pridedor.calculator.vault.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.pridedor.calculator.vault.R;

/**
 * App preferences keyed by string resource ids; puts go through one editor that callers apply.
 */
public class PreferenceUtils {

    private final Context context;
    private final SharedPreferences preferences;
    private final SharedPreferences.Editor editor;

    public PreferenceUtils(Context context) {
        this.context = context;
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor = preferences.edit();
    }

    public String getString(int keyRes) {
        return preferences.getString(context.getString(keyRes), null);
    }

    public SharedPreferences.Editor putString(int keyRes, String value) {
        return editor.putString(context.getString(keyRes), value);
    }

    public boolean getBoolean(int keyRes, boolean defaultValue) {
        return preferences.getBoolean(context.getString(keyRes), defaultValue);
    }

    public SharedPreferences.Editor putBoolean(int keyRes, boolean value) {
        return editor.putBoolean(context.getString(keyRes), value);
    }

    public void save() {
        editor.apply();
    }

    public boolean isCurrentPasswordEmpty() {
        return TextUtils.isEmpty(getString(R.string.key_password));
    }
}
