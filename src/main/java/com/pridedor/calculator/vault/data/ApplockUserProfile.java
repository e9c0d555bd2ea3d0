/*
 * Maps one lock profile row for ORMLite: a generated id, a required name and an activation flag.
 * AppLockUserProfileApps rows point to a profile through this id, and the profile is loaded back
 * into them when they are read.
 */
package com.pridedor.calculator.vault.data;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

public class ApplockUserProfile implements Serializable {

    /**
     * Stays 0 until the row is created; ORMLite then writes the generated id back into this field.
     */
    @DatabaseField(columnName = "profile_id", generatedId = true)
    public int profileId;
    /**
     * Declared not null, so creating a profile with a null name fails in the database.
     */
    @DatabaseField(canBeNull = false, columnName = "profileName")
    public String profileName;
    /**
     * Boxed, so it can be null when no value was stored, and unboxing a null throws
     * NullPointerException.
     */
    @DatabaseField(columnName = "isActivated")
    public Boolean isActivated;

    public ApplockUserProfile() {
    }

    public ApplockUserProfile(String profileName, Boolean isActivated) {
        this.profileName = profileName;
        this.isActivated = isActivated;
    }

    public Boolean getIsActivated() {
        return isActivated;
    }

    public int getProfileId() {
        return profileId;
    }

    public String getProfileName() {
        return profileName;
    }

    public void setIsActivated(Boolean isActivated) {
        this.isActivated = isActivated;
    }

    public void setProfileId(int profileId) {
        this.profileId = profileId;
    }

    public void setProfileName(String profileName) {
        this.profileName = profileName;
    }

    @Override
    public String toString() {
        return "UserProfile{" +
                "profileId='" + profileId + '\'' +
                ", profileName='" + profileName + '\'' +
                ", isActivated=" + isActivated +
                '}';
    }
}
