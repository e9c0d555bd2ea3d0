package com.pridedor.calculator.vault;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.pridedor.calculator.vault.utils.PreferenceUtils;

/**
 * Base for the app's activities: a log tag named after the subclass and the app preferences.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Evaluated per instance, so each subclass logs under its own simple name.
     */
    protected String LOG_TAG = getClass().getSimpleName();
    protected PreferenceUtils appPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created after super.onCreate, so subclasses can use appPreferences only after their own
        // super.onCreate call.
        appPreferences = new PreferenceUtils(this);
    }
}
