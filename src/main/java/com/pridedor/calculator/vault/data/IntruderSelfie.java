package com.pridedor.calculator.vault.data;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

/**
 * Row type for a selfie taken after a wrong unlock attempt: the image file and when it was taken.
 */
public class IntruderSelfie implements Serializable {

    /**
     * Assigned by the database on insert; stays 0 until the row is created.
     */
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private String path;
    /**
     * Boxed, so a row may have no date (null).
     */
    @DatabaseField
    private Long date;

    public IntruderSelfie() {
        // needed by ormlite
    }

    public int getId() {
        return id;
    }
}
