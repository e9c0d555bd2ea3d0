package com.pridedor.calculator.vault.data;

/**
 * Row type for a hidden video, stored through ORMLite in its own table with the same columns and identity rule as
 * HidePhotos.
 */
public class HideMovies extends HidePhotos {

    /**
     * Adds nothing; every column is inherited from HidePhotos.
     */
    public HideMovies() {
        // needed by ormlite
    }
}
