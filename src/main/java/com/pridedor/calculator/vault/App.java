package com.pridedor.calculator.vault;

import android.app.Application;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Application class; keeps the running instance and the remote config shared by the screens.
 */
public class App extends Application {

    public static boolean isExitAdShowing = false;
    /**
     * Set in onCreate, so getsInstance() returns null before the application is created.
     */
    private static App sInstance;
    /**
     * Not assigned in this class; null until something sets it.
     */
    public FirebaseRemoteConfig remoteConfig;

    public static App getsInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
    }
}
