/*
 * Holds one hidden media file as an ORMLite row: its original and new paths, group, title, display
 * name, MIME type, size, move time and parent folder. Rows are identified by the
 * database-generated imageId, and equals and hashCode use only that key. The no-argument
 * constructor lets ORMLite build instances from query results. The other constructor fills every
 * column except the key. Getters and setters read and write the remaining fields directly.
 */
package com.pridedor.calculator.vault.data;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

public class HidePhotos implements Serializable {
    /**
     * ORMLite assigns this key when the row is created, so it stays 0 on any instance that has not
     * been inserted yet.
     */
    @DatabaseField(generatedId = true)
    public int imageId;

    /**
     * This is a plain nullable column separate from imageId, so setting it never changes which row
     * equals, hashCode or database updates refer to.
     */
    @DatabaseField
    private Long id;
    /**
     * A boxed Integer, so a photo may have no group and this getter can return null.
     */
    @DatabaseField
    private Integer beyondGroupId;
    @DatabaseField
    private String title;
    @DatabaseField
    private String displayName;
    @DatabaseField
    private String mimeType;
    /**
     * Both the previous path and the current path are kept so the two locations can be told apart
     * later; nothing in this class checks that either path exists.
     */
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

    /**
     * ORMLite then fills the fields reflectively from the row, so all of them start at null or 0
     * here.
     */
    public HidePhotos() {
        // needed by ormlite
    }

    /**
     * Leaves imageId at 0 so ORMLite generates the key on insert; every other column comes from
     * the arguments as given, nulls included.
     */
    public HidePhotos(Long id, Integer beyondGroupId, String title, String displayName, String mimeType,
                      String oldPathUrl, String newPathUrl, Long size, Long moveDate, String parentDir) {
        this.id = id;
        this.beyondGroupId = beyondGroupId;
        this.title = title;
        this.displayName = displayName;
        this.mimeType = mimeType;
        this.oldPathUrl = oldPathUrl;
        this.newPathUrl = newPathUrl;
        this.size = size;
        this.moveDate = moveDate;
        this.parentDir = parentDir;
    }

    public Integer getBeyondGroupId() {
        return beyondGroupId;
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

    public void setBeyondGroupId(Integer beyondGroupId) {
        this.beyondGroupId = beyondGroupId;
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
        return "HideImage{" +
                "imageId=" + imageId +
                ", id=" + id +
                ", beyondGroupId=" + beyondGroupId +
                ", title='" + title + '\'' +
                ", displayName='" + displayName + '\'' +
                ", mimeType='" + mimeType + '\'' +
                ", oldPathUrl='" + oldPathUrl + '\'' +
                ", newPathUrl='" + newPathUrl + '\'' +
                ", size=" + size +
                ", moveDate=" + moveDate +
                ", parentDir='" + parentDir + '\'' +
                '}';
    }

    @Override
    public int hashCode() {
        // Returns the key itself, which matches equals; an unsaved instance therefore hashes to 0.
        return imageId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing exact classes means an instance of a subclass is never equal to a plain
        // HidePhotos.
        if (o == null || getClass() != o.getClass()) return false;

        HidePhotos that = (HidePhotos) o;

        // Only the generated key counts, so two unsaved photos (both imageId 0) are equal even
        // when their paths differ.
        return imageId == that.imageId;
    }
}
