/*
 * Describes one selectable theme as a plain Serializable bean with no database mapping: a name, a
 * picture, a selected flag, two version strings, a package name, a color and a download URL.
 * Equality and hashing both depend on the name alone, so a collection of themes keeps at most one
 * entry per name.
 */
package com.pridedor.calculator.vault.data;

import java.io.Serializable;

public class Theme implements Serializable {
    private String name;
    private String pic;
    /**
     * The matching accessors are isSelected and setSelected, not getIsSelected.
     */
    private boolean isSelected;
    private String version;
    private String app_lock_version;
    private String packageName;
    private String themeColor;
    private String apkURL;

    /**
     * Leaves packageName and apkURL null; callers set them through their setters when needed.
     */
    public Theme(String name, String pic, boolean isSelected,String version,String app_lock_version,String themeColor) {
        this.name = name;
        this.pic = pic;
        this.isSelected = isSelected;
        this.version = version;
        this.app_lock_version = app_lock_version;
        this.themeColor = themeColor;
    }

    /**
     * Every field starts null and isSelected false.
     */
    public Theme() {
    }

    public String getApkURL() {
        return apkURL;
    }

    public void setApkURL(String apkURL) {
        this.apkURL = apkURL;
    }

    public String getThemeColor() {
        return themeColor;
    }

    public void setThemeColor(String themeColor) {
        this.themeColor = themeColor;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getApp_lock_version() {
        return app_lock_version;
    }

    public void setApp_lock_version(String app_lock_version) {
        this.app_lock_version = app_lock_version;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public boolean equals(Object obj) {
        // Only names are compared, so the same name with a different selection or version still
        // counts as equal. The argument is cast to Theme and getName is called on this theme
        // without checks, so a non-Theme argument raises ClassCastException and a null name here
        // raises NullPointerException.
        return getName().equals((((Theme) obj).getName()));
    }

    @Override
    public int hashCode() {
        // Hashes the name, or returns 0 when it is null, which keeps the name-only rule of equals.
        return getName() != null ? getName().hashCode() : 0;
    }

    @Override
    public String toString() {
        return "Theme{" +
                "name='" + name + '\'' +
                ", pic='" + pic + '\'' +
                ", isSelected=" + isSelected +
                "', version='" + version + '\'' +
                ", app_lock_version='" + app_lock_version + '\'' +
                ", packageName='" + packageName + '\'' +
                ", themeColor='" + themeColor + '\'' +
                '}';
    }
}
