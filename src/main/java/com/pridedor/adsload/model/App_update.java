package com.pridedor.adsload.model;

import androidx.annotation.Keep;

/**
 * Kept from shrinking and renaming so the field name stays stable for name-based mapping.
 */
@Keep
public class App_update {

    /**
     * Null until a mapper sets it by name.
     */
    public String current_version;

    /**
     * Name-based mappers need this no-argument constructor.
     */
    public App_update() {
    }

    public String getCurrent_version() {
        return current_version;
    }
}
