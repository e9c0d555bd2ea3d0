/*
 * Starts the activity that a deep-link screen name picks, all within the constructor; a null or
 * unrecognised name returns without starting anything.
 */
package com.pridedor.calculator.vault.fcm;

import android.app.Activity;
import android.content.Intent;

import com.pridedor.calculator.vault.IntruderSelfieActivity;
import com.pridedor.calculator.vault.SettingsActivity;
import com.pridedor.calculator.vault.music.MusicActivity;
import com.pridedor.calculator.vault.otherVault.OtherActivity;
import com.pridedor.calculator.vault.photovideomanager.PhotoMovieActivity;

/**
 * Opens the screen a deep link names; an unknown or missing name opens nothing.
 */
public class DeepLinkFunction {

    public DeepLinkFunction(String screen, Activity activity) {
        if (screen == null) {
            return;
        }
        Intent intent;
        switch (screen) {
            case "settings":
                intent = new Intent(activity, SettingsActivity.class);
                break;
            case "photos":
                intent = new Intent(activity, PhotoMovieActivity.class);
                // photos and videos share PhotoMovieActivity and differ only in this boolean,
                // which is read back there under the same resource key; false means photos.
                intent.putExtra(activity.getString(2131886361), false);
                break;
            case "videos":
                intent = new Intent(activity, PhotoMovieActivity.class);
                intent.putExtra(activity.getString(2131886361), true);
                break;
            case "music":
                intent = new Intent(activity, MusicActivity.class);
                break;
            case "other":
                intent = new Intent(activity, OtherActivity.class);
                break;
            case "intruder":
                intent = new Intent(activity, IntruderSelfieActivity.class);
                break;
            // Returning here, before the flag and start lines, is what makes an unknown name do
            // nothing.
            default:
                return;
        }
        // Keeps the calling activity's onUserLeaveHint from running as the new screen comes to the
        // front.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        activity.startActivity(intent);
    }
}
