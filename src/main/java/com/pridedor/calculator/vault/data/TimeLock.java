/*
 * Stores a timed lock rule as an ORMLite row linked to one ApplockUserProfile. Each rule has a
 * time string, a days string, a title and an on/off flag. The foreign key cannot be null, and
 * auto-refresh loads the linked profile whenever a rule is read.
 */
package com.pridedor.calculator.vault.data;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

public class TimeLock implements Serializable {

    /**
     * Generated key stored under the column name timeLock_id; it stays 0 until the row is
     * inserted.
     */
    @DatabaseField(generatedId = true, columnName = "timeLock_id")
    public int timeLockId;

    @DatabaseField(columnName = "currentTime", format = "HH:MM")
    public String currentTime;

    @DatabaseField(columnName = "days")
    public String days;

    @DatabaseField(columnName = "timeLockTitle")
    public String timeLockTitle;

    /**
     * Only the profile's key is stored in this table. foreignAutoRefresh makes ORMLite load the
     * whole profile on each query, and canBeNull = false makes inserting a rule without a profile
     * fail.
     */
    @DatabaseField(canBeNull = false, foreign = true, foreignAutoRefresh = true)
    public ApplockUserProfile userProfile;

    @DatabaseField(columnName = "isTimeLocked")
    public boolean isTimeLocked;

    /**
     * The key is not an argument, so ORMLite generates it on create.
     */
    public TimeLock(String currentTime, String days, String timeLockTitle, ApplockUserProfile userProfile, boolean isTimeLocked) {
        this.currentTime = currentTime;
        this.days = days;
        this.timeLockTitle = timeLockTitle;
        this.userProfile = userProfile;
        this.isTimeLocked = isTimeLocked;
    }

    public TimeLock() {
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public String getDays() {
        return days;
    }

    public int getTimeLockId() {
        return timeLockId;
    }

    public String getTimeLockTitle() {
        return timeLockTitle;
    }

    public ApplockUserProfile getUserProfile() {
        return userProfile;
    }

    public boolean isTimeLocked() {
        return isTimeLocked;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public void setDays(String days) {
        this.days = days;
    }

    /**
     * The name pairs with the isTimeLocked getter rather than following the usual setX pattern.
     */
    public void setIsTimeLocked(boolean timeLocked) {
        isTimeLocked = timeLocked;
    }

    /**
     * ORMLite updates and deletes rows by this key, so changing it on a loaded instance points
     * later writes at a different row.
     */
    public void setTimeLockId(int timeLockId) {
        this.timeLockId = timeLockId;
    }

    public void setTimeLockTitle(String timeLockTitle) {
        this.timeLockTitle = timeLockTitle;
    }

    public void setUserProfile(ApplockUserProfile userProfile) {
        this.userProfile = userProfile;
    }

    @Override
    public String toString() {
        // Embeds the linked profile's own toString.
        return "TimeLock{" +
                "timeLockId=" + timeLockId +
                ", currentTime=" + currentTime +
                ", days='" + days + '\'' +
                ", timeLockTitle='" + timeLockTitle + '\'' +
                ", userProfile=" + userProfile +
                ", isTimeLocked=" + isTimeLocked +
                '}';
    }
}
