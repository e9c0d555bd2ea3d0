/*
 * Runs as a foreground service with a low-importance notification and hands bound clients the
 * service object itself through LocalBinder. The static isRunning flag is true from onCreate until
 * onDestroy. restartLockService stops any running instance before starting a fresh one.
 */
package com.pridedor.calculator.vault.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import com.pridedor.calculator.vault.R;

/**
 * Foreground service that keeps the app lock running; activities bind to it through LocalBinder.
 */
public class SecureApplicationService extends Service {

    public static boolean isRunning = false;
    public static final String EXTRA_STOP_SERVICE = "extra_stop_service";
    private static final String CHANNEL_ID = "secure_application_service";
    /**
     * Non-zero, since startForeground rejects an id of 0.
     */
    private static final int NOTIFICATION_ID = 1001;

    private final IBinder binder = new LocalBinder();

    public class LocalBinder extends Binder {
        /**
         * Works only for clients in the same process, since it returns the object directly.
         */
        public SecureApplicationService getInstance() {
            return SecureApplicationService.this;
        }
    }

    public static void restartLockService(Context context) {
        stopLockService(context);
        Intent intent = new Intent(context, SecureApplicationService.class);
        // From Android O a background start must use startForegroundService, and the service must
        // then call startForeground soon afterwards, which onCreate does.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    public static void stopLockService(Context context) {
        context.stopService(new Intent(context, SecureApplicationService.class));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        isRunning = true;
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists with this id does not make a second one, so
            // this can run on every create.
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(channel);
            builder = new Notification.Builder(this, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(this);
        }
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setContentTitle(getString(R.string.app_name));
        startForeground(NOTIFICATION_ID, builder.build());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Asks the system to recreate the service after it is killed; the intent is not read here.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        isRunning = false;
        super.onDestroy();
    }
}
