/*
 * Records one item moved to the trash as an ORMLite row. Each row keeps the item's previous and
 * current paths, the trash path, a vault label, its group, and media details such as album,
 * artist, duration and MIME type. It also keeps the move date and a separate time value. Two
 * constructors differ only in whether time is supplied. Equality is not overridden, so instances
 * compare by reference.
 */
package com.pridedor.calculator.vault.data;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

public class Trash implements Serializable {
    /**
     * Database-generated key; neither constructor sets it, so it is 0 until the row is inserted.
     */
    @DatabaseField(generatedId = true)
    public int trashId;

    /**
     * A separate nullable column that neither constructor fills; only setId writes it, and it is
     * not the row key.
     */
    @DatabaseField
    private Long id;
    @DatabaseField
    private Long moveDate;
    @DatabaseField
    private String trashPath;
    /**
     * A free-form string; nothing in this class limits what vault names it may hold.
     */
    @DatabaseField
    private String whichVault;
    @DatabaseField
    private Integer beyondGroupId;
    @DatabaseField
    private String album;
    @DatabaseField
    private String artist;
    @DatabaseField
    private String oldPathUrl;
    @DatabaseField
    private String newPathUrl;
    @DatabaseField
    private String mimeType;
    @DatabaseField
    private Long size;
    /**
     * A primitive long, so it defaults to 0 rather than null, unlike the boxed size and moveDate
     * columns.
     */
    @DatabaseField
    private long duration;
    @DatabaseField
    private String title;
    @DatabaseField
    private String displayName;
    @DatabaseField
    private String parentDir;
    /**
     * Only the fifteen-argument constructor or setTime writes it; the other constructors leave it
     * 0.
     */
    @DatabaseField
    private long time;
    public Trash() {
        // needed by ormlite
    }
    /**
     * Sets every column except trashId, id and time, so time stays 0 and id stays null.
     */
    public Trash(Long moveDate, String trashPath, String whichVault, Integer beyondGroupId, String album, String artist, String oldPathUrl, String newPathUrl, String mimeType, Long size, long duration, String title, String displayName, String parentDir) {
        this.moveDate = moveDate;
        this.trashPath = trashPath;
        this.whichVault = whichVault;
        this.beyondGroupId = beyondGroupId;
        this.album = album;
        this.artist = artist;
        this.oldPathUrl = oldPathUrl;
        this.newPathUrl = newPathUrl;
        this.mimeType = mimeType;
        this.size = size;
        this.duration = duration;
        this.title = title;
        this.displayName = displayName;
        this.parentDir = parentDir;
    }
    /**
     * Same as the fourteen-argument constructor, but also stores the time value.
     */
    public Trash(Long moveDate, String trashPath, String whichVault, Integer beyondGroupId, String album, String artist, String oldPathUrl, String newPathUrl, String mimeType, Long size, long duration, String title, String displayName, String parentDir, long time) {
        this.moveDate = moveDate;
        this.trashPath = trashPath;
        this.whichVault = whichVault;
        this.beyondGroupId = beyondGroupId;
        this.album = album;
        this.artist = artist;
        this.oldPathUrl = oldPathUrl;
        this.newPathUrl = newPathUrl;
        this.mimeType = mimeType;
        this.size = size;
        this.duration = duration;
        this.title = title;
        this.displayName = displayName;
        this.parentDir = parentDir;
        this.time = time;
    }

    public String getAlbum() {
        return album;
    }

    public String getArtist() {
        return artist;
    }

    public Integer getBeyondGroupId() {
        return beyondGroupId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public long getDuration() {
        return duration;
    }

    /**
     * Returns the separate id column, not the generated trashId key.
     */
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

    public long getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public String getTrashPath() {
        return trashPath;
    }

    public String getWhichVault() {
        return whichVault;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public void setBeyondGroupId(Integer beyondGroupId) {
        this.beyondGroupId = beyondGroupId;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setDuration(long duration) {
        this.duration = duration;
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

    public void setTime(long time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTrashPath(String trashPath) {
        this.trashPath = trashPath;
    }

    public void setWhichVault(String whichVault) {
        this.whichVault = whichVault;
    }
}
