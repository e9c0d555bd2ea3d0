/*
 * Maps one music item in the vault to the tblMusic table through ORMLite. It records an old and a
 * new path, the size, the move time, and the track's duration, album and artist. The table row id
 * is generated on create and is separate from musicId, which the caller supplies. isSelected is
 * not a column, so it holds only in-memory selection state and is false on every row read back.
 */
package com.pridedor.calculator.vault.data;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "tblMusic")
public class HideMusic implements Serializable {

    /**
     * Assigned by ORMLite when the row is created; objects built by the constructors hold 0 until
     * then.
     */
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private int musicId;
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
    /**
     * Boxed, like moveDate, so a row can store null here; unboxing a null throws
     * NullPointerException.
     */
    @DatabaseField
    private Long size;
    @DatabaseField
    private Long moveDate;
    @DatabaseField
    private String parentDir;

    /**
     * A primitive with a default of 0, which the full constructor overwrites with its duration
     * argument.
     */
    @DatabaseField
    private long duration=0;
    @DatabaseField
    private String album;
    @DatabaseField
    private String artist;

    private boolean isSelected=false;

    public HideMusic() {
    }

    /**
     * There is no mimeType parameter; the field is set to the empty string, so a row built this
     * way stores "" rather than null unless setMimeType runs before the row is created. The id is
     * left for ORMLite to generate.
     */
    public HideMusic(int musicId, String title, String displayName, String oldPathUrl, String newPathUrl, Long size, Long moveDate, String parentDir, long duration, String album, String artist) {
        this.musicId = musicId;
        this.title = title;
        this.displayName = displayName;
        this.mimeType = "";
        this.oldPathUrl = oldPathUrl;
        this.newPathUrl = newPathUrl;
        this.size = size;
        this.moveDate = moveDate;
        this.parentDir = parentDir;
        this.duration = duration;
        this.album = album;
        this.artist = artist;
    }

    public String getAlbum() {
        return album;
    }

    public String getArtist() {
        return artist;
    }

    public String getDisplayName() {
        return displayName;
    }

    public long getDuration() {
        return duration;
    }

    public int getId() {
        return id;
    }

    public String getMimeType() {
        return mimeType;
    }

    public Long getMoveDate() {
        return moveDate;
    }

    public int getMusicId() {
        return musicId;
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

    public boolean isSelected() {
        return isSelected;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setMoveDate(Long moveDate) {
        this.moveDate = moveDate;
    }

    public void setMusicId(int musicId) {
        this.musicId = musicId;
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

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSize(Long size) {
        this.size = size;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // Includes isSelected, which is not stored, so two strings for the same row can differ by
        // selection alone.
        return "HideMusic{" +
                "id=" + id +
                ", musicId=" + musicId +
                ", title='" + title + '\'' +
                ", displayName='" + displayName + '\'' +
                ", mimeType='" + mimeType + '\'' +
                ", oldPathUrl='" + oldPathUrl + '\'' +
                ", newPathUrl='" + newPathUrl + '\'' +
                ", size=" + size +
                ", moveDate=" + moveDate +
                ", parentDir='" + parentDir + '\'' +
                ", duration=" + duration +
                ", album='" + album + '\'' +
                ", artist='" + artist + '\'' +
                ", isSelected=" + isSelected +
                '}';
    }
}
