/*
 * Reads and writes the app's default shared preferences, by string resource id or by plain key.
 * All puts go through one editor made at construction, so edits pile up until save() or apply() on
 * a returned editor writes them.
 */
package com.pridedor.adsload;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Ad settings stored in the app's default preferences, keyed by string resource ids or plain keys.
 */
public class PreferenceUtils {

    protected final Context context;
    protected final SharedPreferences preferences;
    /**
     * Shared by every put, so it holds pending edits across calls until they are applied.
     */
    protected final SharedPreferences.Editor editor;

    public PreferenceUtils(Context context) {
        this.context = context;
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor = preferences.edit();
    }

    public SharedPreferences.Editor put(int keyRes, boolean value) {
        return editor.putBoolean(context.getString(keyRes), value);
    }

    public SharedPreferences.Editor put(int keyRes, String value) {
        return editor.putString(context.getString(keyRes), value);
    }

    public SharedPreferences.Editor put(int keyRes, int value) {
        return editor.putInt(context.getString(keyRes), value);
    }

    public void save() {
        editor.apply();
    }

    /**
     * Returns null when the key is absent.
     */
    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public SharedPreferences.Editor putString(String key, String value) {
        return editor.putString(key, value);
    }
}
