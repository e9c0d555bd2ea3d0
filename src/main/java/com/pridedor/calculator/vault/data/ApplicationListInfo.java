/*
 * Holds one entry of the app-lock list and stores it through ORMLite. An entry is either an app,
 * keyed by a non-empty package name, or a heading, keyed by its title in appName. isApp decides
 * which key equals and hashCode use, so an app and a heading never compare equal. compareTo orders
 * the list by priority from high to low, then locked before unlocked, then by title.
 */
package com.pridedor.calculator.vault.data;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

public class ApplicationListInfo implements Serializable, Comparable<ApplicationListInfo> {

    /**
     * Priorities come in pairs, with each category value one above the apps of its group. Under
     * compareTo's descending order the list runs setting category 8, setting apps 7, important 6
     * and 5, system 4 and 3, normal 2 and 1, so each heading lands just ahead of its apps.
     */
    public static final int PRIORITY_IMPORTANT_APPS = 5;
    public static final int PRIORITY_IMPORTANT_CATEGORY = 6;
    public static final int PRIORITY_NORMAL_APPS = 1; // normal apps
    public static final int PRIORITY_NORMAL_CATEGORY = 2; // normal category
    public static final int PRIORITY_SETTING_APPS = 7; // Setting apps
    public static final int PRIORITY_SETTING_CATEGORY = 8;
    public static final int PRIORITY_SYSTEM_APPS = 3;
    public static final int PRIORITY_SYSTEM_CATEGORY = 4;

    public ApplicationListInfo(String packageName, String appName, Boolean isLocked, String versionCode, String verionName, int priority) {
        this.packageName = packageName;
        this.appName = appName;
        this.isLocked = isLocked;
        this.versionCode = versionCode;
        this.verionName = verionName;
        this.priority = priority;
    }

    @DatabaseField(columnName = "package_name", uniqueCombo = true)
    public String packageName;
    @DatabaseField(columnName = "app_name")
    public String appName;
    @DatabaseField(columnName = "islocked")
    public Boolean isLocked;
    @DatabaseField(columnName = "version_code")
    public String versionCode;
    @DatabaseField(columnName = "version_name")
    public String verionName;
    @DatabaseField(columnName = "priority")
    public int priority;

    public ApplicationListInfo() {
    }

    /**
     * Leaves packageName null, so the entry is a heading (isApp false) that equals and hashCode
     * match by appName.
     */
    public ApplicationListInfo(String appName, int priority, Boolean isLocked) {
        this.appName = appName;
        this.priority = priority;
        this.isLocked = isLocked;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) return false;
        if (!(obj instanceof ApplicationListInfo)) return false;
        ApplicationListInfo info = (ApplicationListInfo) obj;
        // An app and a heading are never equal, even when one's package name matches the other's
        // title.
        if (isApp() != info.isApp()) return false;
        // Headings match by title and apps by package name; a null key does not match anything.
        if (!isApp()) return appName != null && appName.equals(info.appName);
        return packageName != null && packageName.equals(info.packageName);
    }

    public String getAppName() {
        return appName;
    }

    public Boolean getLocked() {
        return isLocked;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getPriority() {
        return priority;
    }

    public String getVerionName() {
        return verionName;
    }

    public String getVersionCode() {
        return versionCode;
    }

    @Override
    public int hashCode() {
        // The prefixes keep an app and a heading with the same key string from sharing a hash:
        // package "x" hashes "bypkgnamex", while title "x" hashes "bytitlex".
        if (isApp())
            return ("bypkgname" + packageName).hashCode();
        else
            return ("bytitle" + appName).hashCode();
    }

    public boolean isApp() {
        // An empty package name counts as having no package, so "" behaves the same as null here.
        return packageName != null && packageName.length() > 0;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setLocked(Boolean locked) {
        isLocked = locked;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setVerionName(String verionName) {
        this.verionName = verionName;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    @Override
    public String toString() {
        return "AppInfo{" +
                "packageName='" + packageName + '\'' +
                ", appName='" + appName + '\'' +
                ", isLocked=" + isLocked +
                ", versionCode='" + versionCode + '\'' +
                ", verionName='" + verionName + '\'' +
                ", priority=" + priority +
                '}';
    }

    @Override
    public int compareTo(ApplicationListInfo another) {
        // The reversed subtraction puts the larger priority first: this 7 against another 5 gives
        // -2, so this sorts ahead. The priorities are small constants, so the difference cannot
        // overflow.
        if (this.priority != another.priority)
            return another.priority - this.priority;
        // A null isLocked counts as unlocked.
        boolean locked = Boolean.TRUE.equals(isLocked);
        if (locked != Boolean.TRUE.equals(another.isLocked))
            return locked ? -1 : 1;

        // When either title is null the two entries compare as equal and return 0.
        if (appName != null && another.appName != null)
            return appName.compareTo(another.appName);
        return 0;
    }
}
