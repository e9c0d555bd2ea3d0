/*
 * Holds one earnings entry for display: title, subtext, creation date and amount as strings, plus
 * an isAdd flag. The constructor sets all five, and the getters and setters read or change them
 * afterwards.
 */
package com.pridedor.adsload.model;

/**
 * There is no no-argument constructor, so every instance must be built with all five values
 * supplied.
 */
public class EarnMoneyModel {

    boolean isAdd;
    String title, createDate,subtext,earn;

    /**
     * Arguments come in the order date, title, subtext, flag, amount, which differs from the field
     * order. Because earn is a string, no number parsing or formatting happens here.
     */
    public EarnMoneyModel(String createDate, String title, String subtext, boolean isAdd, String earn) {

        this.createDate = createDate;
        this.title = title;
        this.subtext = subtext;

        this.isAdd = isAdd;
        this.earn = earn;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getEarn() {
        return earn;
    }

    public String getSubtext() {
        return subtext;
    }

    public String getTitle() {
        return title;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setEarn(String earn) {
        this.earn = earn;
    }

    public void setSubtext(String subtext) {
        this.subtext = subtext;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
