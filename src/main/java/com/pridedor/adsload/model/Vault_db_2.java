/*
 * Groups update, ad and web view settings like Vault_db, with the same three public fields. Only
 * app_update has a getter, so code reads app_ads and app_webview directly from the fields.
 */
package com.pridedor.adsload.model;

import androidx.annotation.Keep;

@Keep
public class Vault_db_2 {

    public App_update app_update;
    public App_ads app_ads;
    public App_webview app_webview;

    public Vault_db_2() {
    }

    /**
     * Returns null when the object came from the no-argument constructor and no mapper filled the
     * field.
     */
    public App_update getApp_update() {
        return app_update;
    }

    @Override
    public String toString() {
        return "ClassPojo [current_version = " + app_update + ", force_update = " + app_ads + "]";
    }

    public Vault_db_2(App_update app_update, App_ads app_ads, App_webview app_webview) {
        this.app_update = app_update;
        this.app_ads = app_ads;
        this.app_webview = app_webview;
    }

    public Vault_db_2(App_update app_update, App_ads app_ads, App_webview app_webview, String s) {
        this.app_update = app_update;
        this.app_ads = app_ads;
        this.app_webview = app_webview;
    }
}
