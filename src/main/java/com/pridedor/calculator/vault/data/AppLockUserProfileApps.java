/*
 * Maps one row that links an app package name to an ApplockUserProfile for ORMLite, so a profile
 * can own many package rows. The profile is a foreign field: it is stored by its id, and its
 * fields are loaded back in when a row is read. Equality and hashing look only at the package
 * name, so rows with different ids or different profiles count as the same object in sets and
 * maps.
 */
package com.pridedor.calculator.vault.data;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

public class AppLockUserProfileApps implements Serializable {

    @DatabaseField(columnName = "profileAppId", generatedId = true)
    public int profileAppId;

    /**
     * The database rejects a row whose profile is null, so an object built with the one-argument
     * constructor needs setUserProfile before the row is created.
     */
    @DatabaseField(canBeNull = false, foreign = true, foreignAutoRefresh = true)
    public ApplockUserProfile userProfile;

    @DatabaseField(columnName = "package_name")
    public String packageName;

    public AppLockUserProfileApps() {
    }

    public AppLockUserProfileApps(ApplockUserProfile userProfile, String packageName) {
        this.userProfile = userProfile;
        this.packageName = packageName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (o == null || getClass() != o.getClass()) return false;

        AppLockUserProfileApps userProfileApps = (AppLockUserProfileApps) o;

        // A null package name equals only another null package name; profileAppId and userProfile
        // take no part in the comparison.
        if (packageName != null ? !packageName.equals(userProfileApps.packageName) : userProfileApps.packageName != null) {
            return false;
        }

        return true;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getProfileAppId() {
        return profileAppId;
    }

    public ApplockUserProfile getUserProfile() {
        return userProfile;
    }

    public AppLockUserProfileApps(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public int hashCode() {
        // Kept in step with equals: the same package name gives the same hash, and a null package
        // name hashes to 0.
        int result = packageName != null ? packageName.hashCode() : 0;
        return result;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setProfileAppId(int profileAppId) {
        this.profileAppId = profileAppId;
    }

    public void setUserProfile(ApplockUserProfile userProfile) {
        this.userProfile = userProfile;
    }

    @Override
    public String toString() {
        return "UserProfileApps{" +
                "profileAppId='" + profileAppId + '\'' +
                ", userProfile=" + userProfile +
                ", packageName='" + packageName + '\'' +
                '}';
    }
}
