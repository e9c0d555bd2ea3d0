/*
 * A plain holder for one earnings entry: a date, a title, a subtext, an add flag and an amount,
 * all kept as text except the flag. It has no ORMLite annotations, so DatabaseHelper does not
 * store it. Its fields are package-private, so classes in this package can read them without going
 * through the getters.
 */
package com.pridedor.calculator.vault.data;

public class EarnMoneyModel {

    String createDate;
    String title,subtext;
    boolean isAdd;
    String earn;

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
