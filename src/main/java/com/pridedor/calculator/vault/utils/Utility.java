/*
 * Static helpers shared across screens: a process-wide unlock flag, ORMLite database helper
 * access, opening the store listing, reading the screen name from a deep link, and foreground and
 * network checks.
 */
package com.pridedor.calculator.vault.utils;

import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.widget.Toast;

import com.pridedor.calculator.vault.data.DatabaseHelper;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import java.util.List;

/**
 * Shared helpers: unlock state, database access, store page, deep links and device state checks.
 */
public class Utility {

    /**
     * A plain static field, so it goes back to false whenever the process restarts.
     */
    public static boolean isUnlocked = false;
    public static final String SECURE_APP_ACTION = "action_secure_app";

    public static DatabaseHelper getDatabaseHelper(Context context) {
        // OpenHelperManager hands back one shared helper and counts its users, so each call should
        // be balanced by OpenHelperManager.releaseHelper.
        return OpenHelperManager.getHelper(context, DatabaseHelper.class);
    }

    public static void rateApp(Context context, int messageRes) {
        Toast.makeText(context, context.getString(messageRes), Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        // Needed because the context may not be an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName()));
            webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(webIntent);
        }
    }

    // A deep link names the screen to open in its "screen" query parameter,
    // e.g. calculatorvault://open?screen=settings
    public static String parseDeepLink(Uri uri) {
        // Returns null when the link has no screen parameter, which DeepLinkFunction treats as
        // nothing to open.
        return uri.getQueryParameter("screen");
    }

    public static boolean isAppInForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        // getRunningAppProcesses can return null, which is treated as not in the foreground.
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // Only the process named after the package counts, and only at foreground importance.
            if (process.processName.equals(context.getPackageName())
                    && process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // With no active network the info is null, which is reported as unavailable.
        return networkInfo != null && networkInfo.isConnected();
    }
}
