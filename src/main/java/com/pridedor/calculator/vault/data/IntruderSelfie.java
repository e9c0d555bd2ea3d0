package com.pridedor.calculator.vault.data;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

/**
 * Row type for a selfie taken after a wrong unlock attempt: the image file and when it was taken.
 */
public class IntruderSelfie implements Serializable {

    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private String path;
    @DatabaseField
    private Long date;

    public IntruderSelfie() {
        // needed by ormlite
    }

    public IntruderSelfie(String path, Long date) {
        this.path = path;
        this.date = date;
    }

    public int getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Long getDate() {
        return date;
    }

    public void setDate(Long date) {
        this.date = date;
    }
}
