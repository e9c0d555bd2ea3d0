/*
 * Posts the Notification carried in the broadcast's extras, under the id the broadcast also
 * carries.
 */
package com.pridedor.calculator.vault.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Posts the notification carried by the alarm intent.
 */
public class AlarmReceiver extends BroadcastReceiver {

    /**
     * Extra keys a sender must use when building the alarm intent.
     */
    public static String NOTIFICATION_ID = "notification-id";
    public static String NOTIFICATION = "notification";

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = intent.getParcelableExtra(NOTIFICATION);
        // Without an id extra the notification is posted under 0, so each such post replaces the
        // previous one.
        int id = intent.getIntExtra(NOTIFICATION_ID, 0);
        notificationManager.notify(id, notification);
    }
}
