/*
 * Maps one hidden file of any other kind for ORMLite, with its title, names, MIME type, old and
 * new paths, size, move time and parent directory. The generated otherId is the row key, and it
 * alone decides equality and hashing. The separate Long id is an ordinary column that only setId
 * fills.
 */
package com.pridedor.calculator.vault.data;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

public class HideOthers implements Serializable {

    /**
     * Public and generated by ORMLite on create, so it stays 0 until the row is stored.
     */
    @DatabaseField(generatedId = true)
    public int otherId;
    /**
     * Not the primary key: the constructor leaves it null, and only setId assigns it.
     */
    @DatabaseField
    private Long id;
    @DatabaseField
    private String title;
    @DatabaseField
    private String displayName;
    @DatabaseField
    private String mimeType;
    @DatabaseField
    private String oldPathUrl;
    @DatabaseField
    private String newPathUrl;
    @DatabaseField
    private Long size;
    @DatabaseField
    private Long moveDate;
    @DatabaseField
    private String parentDir;

    public HideOthers() {
    }

    /**
     * Sets neither otherId nor id; ORMLite fills otherId when the row is created.
     */
    public HideOthers(String title, String displayName, String mimeType, String oldPathUrl, String newPathUrl, Long size, Long moveDate, String parentDir) {
        this.title = title;
        this.displayName = displayName;
        this.mimeType = mimeType;
        this.oldPathUrl = oldPathUrl;
        this.newPathUrl = newPathUrl;
        this.size = size;
        this.moveDate = moveDate;
        this.parentDir = parentDir;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        HideOthers hideOthers = (HideOthers) o;

        // Compares only the generated key, so two objects not yet stored both hold 0 and count as
        // equal even if every other field differs.
        return otherId == hideOthers.otherId;

    }

    public String getDisplayName() {
        return displayName;
    }

    public Long getId() {
        return id;
    }

    public String getMimeType() {
        return mimeType;
    }

    public Long getMoveDate() {
        return moveDate;
    }

    public String getNewPathUrl() {
        return newPathUrl;
    }

    public String getOldPathUrl() {
        return oldPathUrl;
    }

    public String getParentDir() {
        return parentDir;
    }

    public Long getSize() {
        return size;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int hashCode() {
        // Returns the key itself, matching equals, so every unstored object hashes to 0.
        return otherId;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setMoveDate(Long moveDate) {
        this.moveDate = moveDate;
    }

    public void setNewPathUrl(String newPathUrl) {
        this.newPathUrl = newPathUrl;
    }

    public void setOldPathUrl(String oldPathUrl) {
        this.oldPathUrl = oldPathUrl;
    }

    public void setParentDir(String parentDir) {
        this.parentDir = parentDir;
    }

    public void setSize(Long size) {
        this.size = size;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "HideOthers{" +
                "otherId=" + otherId +
                ", id=" + id +
                ", title='" + title + '\'' +
                ", displayName='" + displayName + '\'' +
                ", mimeType='" + mimeType + '\'' +
                ", oldPathUrl='" + oldPathUrl + '\'' +
                ", newPathUrl='" + newPathUrl + '\'' +
                ", size=" + size +
                ", moveDate=" + moveDate +
                ", parentDir=" + parentDir +
                '}';
    }
}
