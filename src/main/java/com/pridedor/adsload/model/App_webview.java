/*
 * Holds web view settings as a plain value: a data string, a show-every-time flag and a numeric
 * id, each with a getter and a setter. toString prints all three, with app_data in quotes.
 */
package com.pridedor.adsload.model;

import androidx.annotation.Keep;

@Keep
public class App_webview {

    public String app_data;
    /**
     * The accessor pair isShowEveryTime and setShowEveryTime names the bean property
     * showEveryTime, while the field itself is called isShowEveryTime, so property-based and
     * field-based access see different names.
     */
    public boolean isShowEveryTime;
    public long webview_id;

    public App_webview() {
    }

    public App_webview(String app_data, boolean isShowEveryTime, long webview_id) {
        this.app_data = app_data;
        this.isShowEveryTime = isShowEveryTime;
        this.webview_id = webview_id;
    }

    public String getApp_data() {
        return app_data;
    }

    public long getWebview_id() {
        return webview_id;
    }

    public boolean isShowEveryTime() {
        return isShowEveryTime;
    }

    public void setApp_data(String app_data) {
        this.app_data = app_data;
    }

    public void setShowEveryTime(boolean showEveryTime) {
        isShowEveryTime = showEveryTime;
    }

    public void setWebview_id(long webview_id) {
        this.webview_id = webview_id;
    }

    @Override
    public String toString() {
        return "App_webview{" +
                "app_data='" + app_data + '\'' +
                ", isShowEveryTime=" + isShowEveryTime +
                ", webview_id=" + webview_id +
                '}';
    }
}
