/*
 * Groups one app's update, ad and web view settings into a single root object that a reflective
 * mapper can fill. toString nests each child's own toString output, and a null child prints as
 * null.
 */
package com.pridedor.adsload.model;

import androidx.annotation.Keep;

@Keep
public class Vault_db {

    public App_update app_update;
    public App_ads app_ads;
    public App_webview app_webview;

    public Vault_db() {
    }

    public App_update getApp_update() {
        return app_update;
    }

    @Override
    public String toString() {
        return "Vault_db{" +
                "app_update=" + app_update +
                ", app_ads=" + app_ads +
                ", app_webview=" + app_webview +
                '}';
    }

    public Vault_db(App_update app_update, App_ads app_ads, App_webview app_webview) {
        this.app_update = app_update;
        this.app_ads = app_ads;
        this.app_webview = app_webview;
    }

    /**
     * This constructor leaves app_webview null, so readers of that field must handle the missing
     * value.
     */
    public Vault_db(App_update app_update, App_ads app_ads) {
        this.app_update = app_update;
        this.app_ads = app_ads;
    }
}
