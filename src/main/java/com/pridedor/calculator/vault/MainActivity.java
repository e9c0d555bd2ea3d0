/*
 * MainActivity is the vault's host screen, behind the calculator PIN check. onCreate binds to and
 * starts the lock service, counts app launches to decide when to show prompts, copies
 * remote-config ad and feature flags into ad preferences, registers the messaging token and checks
 * for store updates. onResume acts as the gate. Without a stored password or registration it sends
 * the user to the splash screen. Before unlock it starts the calculator screen for verification.
 * After unlock it may apply a profile's lock set and schedule a reminder when no app is locked.
 * Static flags shared with other classes (Utility.isUnlocked, App.isExitAdShowing, isVerified)
 * carry lock and exit state between this screen, the service and the rest of the app.
 */
package com.pridedor.calculator.vault;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.app.TaskStackBuilder;
import androidx.core.content.ContextCompat;

import com.pridedor.adsload.MaxUtil;
import com.pridedor.adsload.model.App_update;
import com.pridedor.adsload.model.Facebook_ad;
import com.pridedor.adsload.model.Google_admob;
import com.pridedor.adsload.model.Max_ad;
import com.pridedor.adsload.model.MessageEvent;
import com.pridedor.adsload.model.StartApp_ad;
import com.pridedor.calculator.vault.calculatorv2.Calculatorv2Activity;
import com.pridedor.calculator.vault.data.AppLockUserProfileApps;
import com.pridedor.calculator.vault.data.ApplicationListInfo;
import com.pridedor.calculator.vault.data.ApplockUserProfile;
import com.pridedor.calculator.vault.data.DatabaseHelper;
import com.pridedor.calculator.vault.fcm.DeepLinkFunction;
import com.pridedor.calculator.vault.model.UserEntry;
import com.pridedor.calculator.vault.receiver.AlarmReceiver;
import com.pridedor.calculator.vault.receiver.SecureApplicationLockService;
import com.pridedor.calculator.vault.receiver.SecureApplicationService;
import com.pridedor.calculator.vault.utils.LocaleHelper;
import com.pridedor.calculator.vault.utils.PreferenceUtils;
import com.pridedor.calculator.vault.utils.Utility;
import com.pridedor.calculator.vault.utils.inappUpdater.Constants;
import com.pridedor.calculator.vault.utils.inappUpdater.InAppUpdateManager;
import com.pridedor.calculator.vault.utils.inappUpdater.InAppUpdateStatus;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.Gson;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;
import com.roughike.bottombar.BottomBar;
import com.roughike.bottombar.OnTabSelectListener;
import dev.shreyaspatil.MaterialDialog.AbstractDialog;
import dev.shreyaspatil.MaterialDialog.BottomSheetMaterialDialog;
import dev.shreyaspatil.MaterialDialog.MaterialDialog;
import dev.shreyaspatil.MaterialDialog.interfaces.DialogInterface;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.VideoListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implementing InAppUpdateHandler lets the manager built in checkForAppUpdate report back through
 * onInAppUpdateStatus and onInAppUpdateError on this instance.
 */
public class MainActivity extends BaseActivity implements InAppUpdateManager.InAppUpdateHandler {


    /**
     * Static, so every instance shares it. In this class it is only read, in onPause: while it is
     * false, leaving the app while it is not in the foreground finishes the whole task.
     */
    public static boolean isVerified = false;
    Toolbar toolbar;
    public BottomBar bottomBar;
    PreferenceUtils preferenceUtils;
    com.pridedor.adsload.PreferenceUtils adsPreferenceUtils;
    MaxUtil maxUtil;
    SecureApplicationService secureApplicationService;
    /**
     * Static flag overwritten from the remote-config boolean "app_lock_enable" each time
     * getAdsSetup gets a successful fetch. It starts true, so the lock counts as enabled until a
     * fetch says otherwise.
     */
    public static boolean appLockEnabled = true;
    ScrollView scrollView;
    AlertDialog alertDialog;
    Dao<ApplicationListInfo, Integer> lockAppDao;
    String backupPath;
    File backupFile;
    /**
     * onUserLeaveHint reads this. While false, leaving the screen kills the process. It becomes
     * true when permissions are requested and after the first pass through the locked branch of
     * onResume.
     */
    Boolean openingSettings = false;
    /**
     * Set to true once the user is past verification. With openingSettings true, onUserLeaveHint
     * exits only when this is also set and no exit ad is showing.
     */
    boolean userCanLeave = false;
    /**
     * Set by the sticky MessageEvent subscriber and cleared on every onResume. While true,
     * onUserLeaveHint does nothing, so the process survives until the next resume.
     */
    boolean activityPaused = false;
    /**
     * Assigned in initViews from Utility.getDatabaseHelper. All the ORMLite DAOs used for profiles
     * and locked apps come from here.
     */
    private DatabaseHelper databaseHelper = null;
    private CharSequence title;
    String appVersionName;
    /**
     * Tracks the binding lifecycle. It goes from NOT_BOUND to BINDING in onCreate and to BOUND
     * when the connection arrives. It returns to NOT_BOUND on disconnect and in onDestroy. The
     * enum comes from SecureApplicationLockService, while the bound class is
     * SecureApplicationService.
     */
    private SecureApplicationLockService.ServiceState serviceState = SecureApplicationLockService.ServiceState.NOT_BOUND;
    /**
     * Connection used by bindService in onCreate and unbindService in onDestroy. The IBinder is
     * cast to the service's LocalBinder to reach the running service object directly, which works
     * only because the service runs in this process.
     */
    private final ServiceConnection serviceConnection = new ServiceConnection() {
        public void onServiceConnected(ComponentName className, IBinder service) {
            try {
                Log.v("TAG", "Service bound (mServiceState=" + serviceState + ")");
                // If the cast or getInstance throws, the catch below only logs.
                // secureApplicationService then stays null and serviceState stays BINDING.
                SecureApplicationService.LocalBinder binder = (SecureApplicationService.LocalBinder) service;
                secureApplicationService = binder.getInstance();
                serviceState = SecureApplicationLockService.ServiceState.BOUND;
            } catch (Exception e) {
                Log.e("TAG", "mconnection failed" + e.getMessage());
            }
        }

        // Android calls this only when the service's process dies unexpectedly, not on
        // unbindService. That is why onDestroy resets the state itself.
        public void onServiceDisconnected(ComponentName componentName) {
            Log.v("TAG", "Unbound service (mServiceState=" + serviceState + ")");
            serviceState = SecureApplicationLockService.ServiceState.NOT_BOUND;
        }
    };

    /**
     * loadingLayout and contentFrame are swapped by showAdThenExit: the loader becomes visible and
     * the fragment container is hidden while the exit ad is pending.
     */
    private LinearLayout loadingLayout;
    private FrameLayout contentFrame;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.e(LOG_TAG, "onCreate: Called===>");

        // requestWindowFeature has to run before any content is added to the window, so it comes
        // before super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The stored language is applied before setContentView inflates the layout, so the
        // resources read during inflation use that locale.
        LocaleHelper.setLocale(this, LocaleHelper.getLanguage(this));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_bottom_bar);

        // These helpers must exist before initViews runs, because initViews reads
        // adsPreferenceUtils for the referral id and would fail on a null field.
        preferenceUtils = new PreferenceUtils(this);
        adsPreferenceUtils = new com.pridedor.adsload.PreferenceUtils(this);
        maxUtil = new MaxUtil(this);
        bottomBar = findViewById(R.id.bottomBar);

        // Order matters here. initViews fetches the views that the bottom-bar listener later
        // scrolls and replaces. getAdsSetup starts the remote-config fetch, which completes later
        // on its own callback.
        initViews();
        getAdsSetup();
        setupBottomBar();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        }

        // Flags 0 means the bind does not create the service. The connection only fires once the
        // service is running, which is why the start call further down is still needed.
        if (serviceState == SecureApplicationLockService.ServiceState.NOT_BOUND) {
            Intent intent = new Intent(MainActivity.this, SecureApplicationService.class);
            Log.v("TAG", "Binding service 1(mServiceState=" + serviceState + ")");
            serviceState = SecureApplicationLockService.ServiceState.BINDING;
            bindService(intent, serviceConnection, 0);
        }

        // A second initViews pass. It looks up the same views again, and the referral id is
        // written only when none is stored, so nothing stored changes.
        initViews();
        try {
            // appVersionName is later written to the user document by syncAppVersion. It stays
            // null if the package lookup fails.
            appVersionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // The lock service is started only when its static isRunning flag is false. On API 26 and
        // later startForegroundService is required, and the service must then call startForeground
        // within the system's time limit.
        if (!SecureApplicationService.isRunning) {
            try {
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(new Intent(getApplicationContext(), SecureApplicationService.class));
                } else {
                    startService(new Intent(getApplicationContext(), SecureApplicationService.class));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The launch counter is stored as a string and parsed each time. For example, "6" becomes
        // "7". A value that does not parse throws NumberFormatException, which is caught and
        // leaves the stored value as it was.
        try {
            if (preferenceUtils.getString(R.string.key_app_open_count) != null) {
                int count = Integer.parseInt(preferenceUtils.getString(R.string.key_app_open_count));
                preferenceUtils.putString(R.string.key_app_open_count, String.valueOf(count + 1)).apply();
            } else {
                preferenceUtils.putString(R.string.key_app_open_count, "1").apply();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // When ads are enabled (the default is true) and the exit-ad flag is set, one interstitial
        // is preloaded so that showAdThenExit has one ready.
        if (appPreferences.getBoolean(R.string.key_is_enable, true)) {
            try {
                if (appPreferences.getBoolean(R.string.key_showing_ads_on_exit, false)) {
                    maxUtil.loadInterstitialAd(0);
                }
            } catch (ClassCastException e) {
                e.printStackTrace();
                appPreferences.putString(R.string.key_showing_ads_on_exit, null).apply();
            }
        }
        try {
            // A non-empty "deepLink" extra is parsed into a Uri, turned into a structure by
            // Utility.parseDeepLink, and handed to DeepLinkFunction with this activity. Any
            // failure is only logged.
            if (getIntent().getStringExtra("deepLink") != null) {
                if (!getIntent().getStringExtra("deepLink").isEmpty()) {
                    new DeepLinkFunction(Utility.parseDeepLink(Uri.parse(getIntent().getStringExtra("deepLink"))), this);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // mOpenCount is only logged. The checks below re-read the preference string themselves.
        int mOpenCount = preferenceUtils.getString(R.string.key_app_open_count) != null ? Integer.parseInt(preferenceUtils.getString(R.string.key_app_open_count)) : 0;
        Log.d(LOG_TAG, "onCreate: ==>" + mOpenCount);
        // Counts above 6, so from the seventh launch on, reach showProtectionDialog. That dialog
        // also requires key_uninstall_protection to be unset, so in practice it appears at most
        // once.
        if (preferenceUtils.getString(R.string.key_app_open_count) != null) {
            if (Integer.parseInt(preferenceUtils.getString(R.string.key_app_open_count)) > 6) {
                showProtectionDialog();
            }
        }

        // showAutostartDialog does its own gating on two preference flags and the device
        // manufacturer, so this call is often a no-op.
        showAutostartDialog();

        registerFcmToken();

        // The rating prompt is considered from the eleventh launch (count > 10) until
        // key_updated_rated is stored. It is posted 5 seconds later, and any exception it throws
        // is caught inside the Runnable.
        if (!preferenceUtils.getBoolean(R.string.key_updated_rated, false)) {
            if (preferenceUtils.getString(R.string.key_app_open_count) != null) {
                if (Integer.parseInt(preferenceUtils.getString(R.string.key_app_open_count)) > 10) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                showRatingDialog();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }, 5000);
                }
            }
        }

        // syncAppVersion reads appVersionName, so it has to run after the package lookup above.
        syncAppVersion();
        checkForAppUpdate();

    }

    /**
     * A cached token goes straight to Firestore. Otherwise a fresh token is requested
     * asynchronously, cached, and then uploaded through sendFcmToken.
     */
    private void registerFcmToken() {
        if (appPreferences.getString(R.string.key_token_server) != null)
            saveTokenToFirestore(appPreferences.getString(R.string.key_token_server));
        else {
            try {
                // The try only covers exceptions thrown while the request is being set up. Only a
                // success listener is attached, so a failed token task is not handled here.
                FirebaseMessaging.getInstance().getToken().addOnSuccessListener(new OnSuccessListener<String>() {
                    @Override
                    public void onSuccess(String token) {
                        // A new PreferenceUtils is created here instead of using the field,
                        // because onResume replaces the field object.
                        new PreferenceUtils(MainActivity.this).putString(R.string.key_token_server, token).apply();
                        sendFcmToken(MainActivity.this, token);
                    }
                });
            } catch (Exception e) {
                Log.e("FCM", "FCM: Not Generated");
                e.printStackTrace();
            }
        }
    }

    private void showProtectionDialog() {
        try {
            // key_uninstall_protection is set to "done" by both buttons, so whatever the user
            // chooses, the dialog does not appear again.
            if (preferenceUtils.getString(R.string.key_uninstall_protection) == null) {
                new MaterialDialog.Builder(MainActivity.this)
                        .setAnimation("5508-protect-your-data.json")
                        .setTitle("Be Secure with extra security!")
                        .setMessage("Protect your Calculator App for being uninstall")
                        .setCancelable(false)
                        .setPositiveButton(getResources().getString(android.R.string.yes), new AbstractDialog.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                Intent intent = new Intent(MainActivity.this, UninstallProtectionActivity.class);
                                // FLAG_ACTIVITY_NO_USER_ACTION suppresses onUserLeaveHint for this
                                // transition, so the exit logic in onUserLeaveHint is not
                                // triggered by opening the next screen.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                                MainActivity.this.startActivity(intent);
                                preferenceUtils.putString(R.string.key_uninstall_protection, "done").apply();
                            }
                        })
                        .setNegativeButton(getResources().getString(R.string.btn_msg_cancel), new AbstractDialog.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                preferenceUtils.putString(R.string.key_uninstall_protection, "done").apply();
                                dialogInterface.dismiss();
                            }
                        })
                        .build().show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Schedules a repeating daily broadcast to AlarmReceiver that carries the prebuilt
     * notification and id 1. The PendingIntent uses request code 0 with FLAG_UPDATE_CURRENT, so
     * rescheduling updates the extras. AlarmManager then replaces the earlier alarm with the same
     * PendingIntent instead of adding a second one.
     */
    private void scheduleDailyReminder(Notification notification) {
        Intent alarmIntent = new Intent(this, AlarmReceiver.class);
        alarmIntent.putExtra(AlarmReceiver.NOTIFICATION_ID, 1); // Notification ID
        alarmIntent.putExtra(AlarmReceiver.NOTIFICATION, notification);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        Calendar calendar = Calendar.getInstance();
        // Fire the alarm daily at 15:00, from tomorrow once today's has passed
        calendar.set(Calendar.HOUR_OF_DAY, 15);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Worked example: called at 16:30, the calendar holds today at 15:00, which is before now,
        // so it moves to tomorrow at 15:00. Called at 09:00, it stays today at 15:00.
        if (calendar.before(Calendar.getInstance())) {
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }

        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // setRepeating with RTC_WAKEUP fires on wall-clock time and wakes the device. INTERVAL_DAY
        // repeats it every 24 hours from the first trigger.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
    }

    /**
     * Writes a document under "android_token", keyed by the stored user's id. The document holds a
     * single field named after that id, whose value is the token. set() replaces the whole
     * document, so only the latest token is kept.
     */
    private void saveTokenToFirestore(String token) {
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        Map<String, String> docData = new HashMap<>();

        // Gson returns null for a null JSON string, so a user with no stored entry skips the write
        // entirely.
        UserEntry userEntry = new Gson().fromJson(appPreferences.getString(R.string.key_userEntryServer), UserEntry.class);
        if (userEntry != null) {
            docData.put(userEntry.getUserID(), token);
            db.collection("android_token").document(userEntry.getUserID()).set(docData).addOnSuccessListener(new OnSuccessListener<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    Log.d(LOG_TAG, "DocumentSnapshot added with ID: " + userEntry.getUserID());
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    Log.w(LOG_TAG, "Error adding document", e);
                }
            });
        }
    }

    /**
     * Drives the bar from 0 to 5 stars over three seconds. showRatingDialog starts it after the
     * dialog is shown.
     */
    private void animateRatingBar(RatingBar ratingBar) {
        // Define the animation using ValueAnimator
        ValueAnimator animator = ValueAnimator.ofFloat(0, 5); // Animate from 0 to 5
        animator.setDuration(3000); // Set animation duration in milliseconds

        // Add an update listener to update the RatingBar's rating during the animation
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animatedValue = (float) animation.getAnimatedValue();
                ratingBar.setRating(animatedValue); // Set the rating based on the animated value
            }
        });

        // Start the animation
        animator.start();
    }

    /**
     * Mode 0 is home, 1 and 2 set other titles, and any other value leaves the current title.
     * setSupportActionBar runs again after the title is set, so the action bar picks up the
     * toolbar as configured.
     */
    private void configureToolbar(int mode) {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true); // show or hide the default home button
        switch (mode) {
            case 0:
                toolbar.setTitle("Calculator Photo Locker"); // app title
                toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white_money)); // app title color
                break;

            case 1:
                toolbar.setTitle("Earn Task"); // app title
                toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white_money)); // app title color
                break;

            case 2:
                toolbar.setTitle("Settings"); // app title
                toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white_money)); // app title color
                break;
        }

        setSupportActionBar(toolbar);
    }


    /**
     * Clears the lock flag on every known app, one UPDATE per row, matched by package name. With
     * an empty table nothing runs. The first SQL failure stops the loop and is only logged, which
     * can leave some rows still locked.
     */
    private void unlockAllApplications() {
        try {
            List<ApplicationListInfo> list = databaseHelper.getLockApplicationListInfosDao().queryForAll();
            for (ApplicationListInfo applicationListInfo : list) {
                UpdateBuilder<ApplicationListInfo, Integer> updateBuilder = databaseHelper.getLockApplicationListInfosDao().updateBuilder();
                updateBuilder.where().eq("package_name", applicationListInfo.getPackageName());
                updateBuilder.updateColumnValue("islocked", false);
                updateBuilder.update();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showAutostartDialog() {
        // Shown only while the feature flag is on and the user has not yet pressed Enable.
        // Pressing Ignore records nothing, so the sheet returns on the next launch.
        if (preferenceUtils.getBoolean(R.string.key_show_autostart, false) && !preferenceUtils.getBoolean(R.string.key_show_autostart_enabled, false)) {
            String manufacturer = android.os.Build.MANUFACTURER;
            // Each listed manufacturer maps below to its own autostart screen. The comparison is
            // case-insensitive, so "XIAOMI" and "xiaomi" take the same path.
            if ("xiaomi".equalsIgnoreCase(manufacturer) || "Honor".equalsIgnoreCase(manufacturer) || "Letv".equalsIgnoreCase(manufacturer) || "xiomi".equalsIgnoreCase(manufacturer) || "oppo".equalsIgnoreCase(manufacturer) || "vivo".equalsIgnoreCase(manufacturer) || "lenovo".equalsIgnoreCase(manufacturer.toLowerCase())) {
                // Defaults for manufacturers without their own branch: the general system settings
                // screen.
                String packageName = "com.android.settings";
                String packageClass = "com.android.settings.Settings";
                if ("xiaomi".equalsIgnoreCase(manufacturer)) {
                    packageName = "com.miui.securitycenter";
                    packageClass = "com.miui.permcenter.autostart.AutoStartManagementActivity";
                } else if ("oppo".equalsIgnoreCase(manufacturer)) {
                    packageName = "com.coloros.safecenter";
                    packageClass = "com.coloros.safecenter.permission.startup.StartupAppListActivity";
                } else if ("vivo".equalsIgnoreCase(manufacturer)) {
                    packageName = "com.vivo.permissionmanager";
                    packageClass = "com.vivo.permissionmanager.activity.BgStartUpManagerActivity";
                } else if ("lenovo".equalsIgnoreCase(manufacturer)) {
                    // Lenovo keeps the default settings screen
                } else if ("Letv".equalsIgnoreCase(manufacturer)) {
                    packageName = "com.letv.android.letvsafe";
                    packageClass = "com.letv.android.letvsafe.AutobootManageActivity";
                } else if ("Honor".equalsIgnoreCase(manufacturer)) {
                    packageName = "com.huawei.systemmanager";
                    packageClass = "com.huawei.systemmanager.optimize.process.ProtectActivity";
                }
                final Intent returnintent = new Intent();
                returnintent.setComponent(new ComponentName(packageName, packageClass));
                // Resolving the explicit component first ensures startActivity is only offered for
                // a screen that exists on this device. With no match the dialog is skipped.
                List<ResolveInfo> list = getPackageManager().queryIntentActivities(returnintent, PackageManager.MATCH_DEFAULT_ONLY);
                if (list.size() > 0) {

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        final BottomSheetMaterialDialog bsd = new BottomSheetMaterialDialog.Builder(this)
                                .setTitle("Required Autostart permission")
                                .setMessage("Applock required autostart permission for accurate use")
                                .setCancelable(false)
                                .setAnimation("2099-new-notification-bell.json")
                                .setPositiveButton(getResources().getString(R.string.btn_msg_enable), R.drawable.ic_done_white, new AbstractDialog.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                        // commit() writes synchronously before the settings screen
                                        // opens, so the flag is stored even if the process ends
                                        // while the user is away.
                                        preferenceUtils.putBoolean(R.string.key_show_autostart_enabled, true).commit();
                                        startActivity(returnintent);
                                    }
                                }).setNegativeButton(getResources().getString(R.string.btn_msg_ignore), R.drawable.ic_close_white, new AbstractDialog.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                    }
                                })
                                .build();
                        // The animation view is fixed at 300 by 300 pixels (not dp) and centered
                        // horizontally in its RelativeLayout parent.
                        RelativeLayout.LayoutParams lp = new
                                RelativeLayout.LayoutParams(300, 300);


                        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
                        bsd.getAnimationView().setLayoutParams(lp);
                        bsd.show();
                    }
                }
            }
        }
    }

    private void setupBottomBar() {
        bottomBar.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelected(@IdRes int tabId) {
                // The transaction created here is never committed. Each case begins and commits
                // its own.
                getSupportFragmentManager().beginTransaction();
                Bundle bundle = new Bundle();

                switch (tabId) {
                    // The home tab resets the toolbar, scrolls the page to the top, and replaces
                    // the container with a new HomeFragment tagged by its class name. The bundle
                    // passed in is empty.
                    case R.id.tab_home:
                        configureToolbar(0);
                        scrollView.scrollTo(0, 0);
                        getSupportFragmentManager().beginTransaction()
                                .replace(R.id.container, HomeFragment.newInstance(bundle), HomeFragment.class.getSimpleName())
                                .commit();
                        break;

                    case R.id.tab_favourites:
                        showSettingsFragment();
                        break;
                }
            }
        });

    }


    /**
     * Below API 21 the permission is assumed granted. Settings.canDrawOverlays exists only from
     * API 23, so on 21 and 22 the NoSuchMethodError sends the check to the app-op fallback.
     */
    @SuppressLint("NewApi")
    public static boolean canDrawOverlay(Context context) {
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return true;
        }

        try {
            return Settings.canDrawOverlays(context);
        } catch (NoSuchMethodError e) {
            return checkOverlayAppOp(context);
        }
    }

    /**
     * Calls the hidden AppOpsManager.checkOp(int, int, String) by reflection. The result counts as
     * granted only when the mode is MODE_ALLOWED. Any reflection failure, and any API level below
     * KitKat, gives false.
     */
    public static boolean checkOverlayAppOp(Context context) {
        boolean result = false;
        try {
            // Outside an incoming binder call, getCallingUid returns this process's own uid, which
            // is the uid the op is checked for.
            int uid = Binder.getCallingUid();
            AppOpsManager appOpsMgr = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                appOpsMgr = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
                Class appOpsMgrClass = AppOpsManager.class;
                Method checkOpMethod = appOpsMgrClass.getMethod("checkOp", new Class[]{int.class, int.class, String.class});
                // 24 is the app op code for drawing over other apps
                int mode = (int) checkOpMethod.invoke(appOpsMgr, 24, uid, context.getApplicationContext().getPackageName());
                result = mode == AppOpsManager.MODE_ALLOWED;
            }
            return result;
        } catch (Exception e) {
            return result;
        }
    }

    public void showBackupRestoreDialog() {

        try {
            Log.e(LOG_TAG, "dbBackupAlert:Called ===>");

            // Without read permission the backup file cannot be checked, so the method does
            // nothing.
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                // Opening the readable database makes the helper create the database file if it is
                // missing, before a restore may overwrite it.
                Utility.getDatabaseHelper(this).getReadableDatabase();
                backupPath = Environment.getExternalStorageDirectory() + File.separator + "/.CalculatorSampleAppLock/calculatorSampleAppLockbackup.db";
                backupFile = new File(backupPath);
                // The offer appears only once: both buttons set key_show_backup_dialog. It also
                // requires the backup file to exist at the fixed external path.
                if (!appPreferences.getBoolean(R.string.key_show_backup_dialog, false) && backupFile.exists()) {
                    new MaterialDialog.Builder(this)
                            .setTitle("Backup Found !")
                            .setMessage("Do you want to restore backup files ?")
                            .setCancelable(false)
                            .setPositiveButton(getResources().getString(android.R.string.yes), new AbstractDialog.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    new PreferenceUtils(MainActivity.this).putBoolean(R.string.key_show_backup_dialog, true).apply();
                                    // The copy runs on a background AsyncTask. LoaderClass then
                                    // restarts this activity with Password_match set.
                                    new LoaderClass().execute();
                                }
                            })
                            .setNegativeButton(getResources().getString(android.R.string.no), new AbstractDialog.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    new PreferenceUtils(MainActivity.this).putBoolean(R.string.key_show_backup_dialog, true).apply();
                                    dialogInterface.dismiss();
                                }
                            })
                            .build().show();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Collects only the permissions not yet granted, on API 23 and later. Asks once, with request
     * code 1. When everything is already granted, no request is made and openingSettings is left
     * unchanged.
     */
    public void requestRequiredPermissions(Context context) {
        Log.e(LOG_TAG, "hasPermissions: Called");
        String[] permissions = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
        };
        List<String> listRequested = new ArrayList<String>();
        // Before API 23 the list stays empty, because permissions are granted at install time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null) {
            for (String p : permissions) {

                if (checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                    listRequested.add(p);
                }
            }
        }
        if (listRequested.size() > 0) {
            String[] missingPermissions = listRequested.toArray(new String[listRequested.size()]);
            // Setting openingSettings before the system dialog changes how onUserLeaveHint
            // behaves: it no longer exits unconditionally and needs userCanLeave instead.
            this.openingSettings = true;
            ActivityCompat.requestPermissions(this, missingPermissions, 1);
        }
    }

    public void initViews() {
        databaseHelper = Utility.getDatabaseHelper(this);
        LinearLayout mLayoutAndAnim = findViewById(R.id.mLayoutAndAnim);
        loadingLayout = findViewById(R.id.loadingLayout);
        contentFrame = findViewById(R.id.container);
        scrollView = findViewById(R.id.scroll_main);
        // Only the first 8 characters of a random UUID are stored. For example, a UUID beginning
        // "123e4567-e89b-…" stores "123e4567". Later calls keep the existing id because the write
        // happens only when none is stored.
        String referral_id = UUID.randomUUID().toString();
        if (referral_id != null) {
            if (adsPreferenceUtils.getString("referral_id") == null)
                adsPreferenceUtils.putString("referral_id", referral_id.substring(0, 8)).apply();
        }


    }

    /**
     * Same steps as the home tab, but with toolbar mode 2 and a SettingFragment. It is public, so
     * code outside the bottom-bar listener can switch to settings too.
     */
    public void showSettingsFragment() {
        Bundle bundle = new Bundle();
        configureToolbar(2);
        scrollView.scrollTo(0, 0);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, SettingFragment.newInstance(bundle), SettingFragment.class.getSimpleName())
                .commit();

    }

    /**
     * Custom transparent dialog. Tapping rateTxt only dismisses it. Tapping laterTxt records
     * key_updated_rated, opens the store listing and closes the task. A tap outside cancels it
     * without recording anything.
     */
    public void showRatingDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setCanceledOnTouchOutside(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_rating);

        RatingBar rtBar = dialog.findViewById(R.id.ratingBarDialog);
        TextView mRateTxt = dialog.findViewById(R.id.rateTxt);
        final TextView mLaterTxt = dialog.findViewById(R.id.laterTxt);

        mRateTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The rating property is animated from its current value to 5 over one second.
        // animateRatingBar, started after show(), runs its own 0-to-5 sweep over three seconds on
        // the same bar, so both animations set the rating at once.
        ObjectAnimator animation = ObjectAnimator.ofFloat(rtBar, "rating", rtBar.getRating(), 5.0f);
        animation.setDuration(1000);
        animation.start();
        mLaterTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting key_updated_rated ensures onCreate never schedules this dialog again.
                preferenceUtils.putBoolean(R.string.key_updated_rated, true);
                preferenceUtils.save();
                Uri uri = Uri.parse("market://details?id=" + getPackageName());

                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // NO_HISTORY keeps the store screen out of the back stack. NEW_DOCUMENT together
                // with MULTIPLE_TASK opens it as a separate task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);

                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + this.getClass().getPackage().getName())));
                }
                finishAffinity();
            }
        });
        dialog.show();
        animateRatingBar(rtBar);
    }

    /**
     * Background copy of the external backup over the live database file. The activity is
     * relaunched afterwards so the data is read through a new helper.
     */
    private class LoaderClass extends AsyncTask<Void, Void, Void> {

        public LoaderClass() {
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {

                // The copy runs only if external storage is writable and the live database file
                // exists. Otherwise nothing is copied, but onPostExecute still relaunches.
                if (Environment.getExternalStorageDirectory().canWrite()) {
                    String currentDBPath = getDatabasePath("calculatorAppLock.db").getAbsolutePath();
                    String backupDBPath = Environment.getExternalStorageDirectory() + "/.CalculatorSampleAppLock/calculatorSampleAppLockbackup.db";
                    File currentDB = new File(currentDBPath);
                    File backupDB = new File(backupDBPath);
                    if (currentDB.exists()) {
                        // The restored file is opened by a new helper; the open one is closed before the copy.
                        databaseHelper.close();
                        OpenHelperManager.setHelper(null);
                        FileChannel src = new FileInputStream(backupDB).getChannel();
                        // Opening a FileOutputStream truncates the live database before
                        // transferFrom copies src.size() bytes from position 0. Any exception is
                        // only logged, and no restore is retried.
                        FileChannel dst = new FileOutputStream(currentDB).getChannel();
                        dst.transferFrom(src, 0, src.size());
                        src.close();
                        dst.close();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Password_match=true makes the new instance skip the calculator verification in
            // onResume, if Utility.isUnlocked is false, and go straight to
            // showBackupRestoreDialog. That dialog no longer appears because its shown flag is
            // already set.
            Intent intent = new Intent(MainActivity.this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
            intent.putExtra("Password_match", true);
            startActivity(intent);
        }
    }


    /**
     * Exit path used by the back button. It shows whichever interstitial MaxUtil holds and then
     * finishes the task. The type of the ad object decides which listener API is used. With no ad,
     * it just waits 2.5 seconds.
     */
    public void showAdThenExit() {
        // While this flag is true, onUserLeaveHint does not exit when openingSettings is set. It
        // is cleared again only in the no-ad branch.
        App.isExitAdShowing = true;
        Object ads = maxUtil.getInterstitialAd();
        if (ads == null) {
            // The loader replaces the content so the screen does not look interactive while the
            // app is about to close.
            loadingLayout.setVisibility(View.VISIBLE);
            contentFrame.setVisibility(View.GONE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        App.isExitAdShowing = false;
                        // finishAffinity closes every activity of this task beneath this one. A
                        // NullPointerException falls back to finishing only this activity.
                        finishAffinity();
                    } catch (NullPointerException e) {
                        try {
                            e.printStackTrace();
                            finish();
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    } catch (Exception e) {
                        try {
                            e.printStackTrace();
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                }
            }, 2500);
        } else if (ads instanceof InterstitialAd) {
            loadingLayout.setVisibility(View.VISIBLE);
            contentFrame.setVisibility(View.GONE);
            // The ad is shown before its listener is replaced here, so the close or click
            // callbacks below are the ones that end the task.
            maxUtil.showInterstitialAd();
            ((InterstitialAd) ads).setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdLoaded() {
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    // After a click, the exit waits 2 seconds and then another 500 ms of sleep on
                    // the main thread before finishing. An interrupt during the sleep cancels the
                    // exit.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(500);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                                return;
                            }
                            try {
                                finishAffinity();
                            } catch (NullPointerException e) {
                                e.printStackTrace();
                                finish();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, 2000);
                }

                @Override
                public void onAdClosed() {
                    // After the ad is closed, the exit waits 2 seconds plus 400 ms before
                    // finishAffinity.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(400);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                                return;
                            }
                            try {
                                finishAffinity();
                            } catch (NullPointerException e) {
                                e.printStackTrace();
                                finish();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, 2000);
                }
            });
        } else if (ads instanceof StartAppAd) {
            loadingLayout.setVisibility(View.VISIBLE);
            contentFrame.setVisibility(View.GONE);
            // For this ad type only a video-completed listener is set, and it is empty. Nothing in
            // this branch finishes the task, so the app stays open after the ad.
            maxUtil.showInterstitialAd();
            ((StartAppAd) ads).setVideoListener(new VideoListener() {
                @Override
                public void onVideoCompleted() {
                }
            });
        } else if (ads instanceof MaxInterstitialAd) {
            loadingLayout.setVisibility(View.VISIBLE);
            contentFrame.setVisibility(View.GONE);
            maxUtil.showInterstitialAd();
            ((MaxInterstitialAd) ads).setListener(new MaxAdListener() {
                @Override
                public void onAdLoaded(MaxAd maxAd) {
                }

                @Override
                public void onAdDisplayed(MaxAd maxAd) {
                }

                @Override
                public void onAdHidden(MaxAd maxAd) {
                    // With this ad type, hiding the ad or failing to display it ends the task at
                    // once. A click ends it after 2 seconds plus 400 ms.
                    finishAffinity();
                }

                @Override
                public void onAdClicked(MaxAd maxAd) {
                    new Handler().postDelayed(() -> {
                        try {
                            Thread.sleep(400);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                            return;
                        }
                        try {
                            finishAffinity();
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                            finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }, 2000);


                }

                @Override
                public void onAdLoadFailed(String s, MaxError maxError) {
                }

                @Override
                public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
                    finishAffinity();
                }
            });
        }
    }

    //region In-App Update
    private InAppUpdateManager inAppUpdateManager;

    /**
     * Request code 1502 identifies the update flow's activity result. FLEXIBLE mode downloads in
     * the background. resumeUpdates(true) lets an update already in progress continue. Results
     * come back through this activity's handler methods.
     */
    void checkForAppUpdate() {
        inAppUpdateManager = InAppUpdateManager
                .builder(this, 1502)
                .resumeUpdates(true)
                .mode(Constants.UpdateMode.FLEXIBLE)
                .handler(this);
        inAppUpdateManager.checkForAppUpdate();

    }

    public void showUpdateRequiredDialog() {
        // Skips the dialog if the activity is already finishing, because showing a dialog on a
        // finishing window can fail.
        if (isFinishing()) return;
        AlertDialog.Builder builder = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(this, android.R.style.Theme_Material_Dialog_Alert);
        } else {
            builder = new AlertDialog.Builder(this);
        }
        // Not cancelable and with only a positive button, so the only way out is the store link,
        // after which the task is closed.
        builder.setCancelable(false);
        builder.setTitle("New Version Available!!")
                .setMessage("Your App is out of date,please download the new version to continue.")
                .setPositiveButton(android.R.string.yes, new android.content.DialogInterface.OnClickListener() {
                    public void onClick(android.content.DialogInterface dialog, int which) {
                        // The listing is looked up by the Java package of the class, used for both
                        // the market URI and the web fallback.
                        Uri uri = Uri.parse("market://details?id=" + getClass().getPackage().getName());
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);

                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException anfe) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getClass().getPackage().getName())));
                        }
                        finishAffinity();
                    }
                })
                .setIcon(R.drawable.ic_error)
                .show();
    }

    /**
     * Once the flexible download finishes, the update is installed, and recreate() rebuilds this
     * activity after the toast.
     */
    @Override
    public void onInAppUpdateStatus(InAppUpdateStatus status) {
        if (status.isDownloaded()) {
            inAppUpdateManager.completeUpdate();
            Toast.makeText(this, "Restaring app...", Toast.LENGTH_LONG).show();
            recreate();
        }
    }

    @Override
    public void onInAppUpdateError(int responseCode, Throwable throwable) {
        // Any update failure only shows a toast. The response code and the throwable are not used.
        Toast.makeText(this, "App Upgrade Failed...", Toast.LENGTH_LONG).show();
    }


    //endregion

    static void sendFcmToken(MainActivity mainActivity, String token) {
        // Static bridge, called from the token callback, that forwards to the instance's
        // saveTokenToFirestore.
        mainActivity.saveTokenToFirestore(token);
    }

    /**
     * Fetches remote config and copies ad-network settings and feature flags into
     * adsPreferenceUtils, where the ad-loading library reads them. The work happens in the
     * completion listener, after onCreate has already returned. A failed fetch leaves all
     * previously stored values untouched.
     */
    public void getAdsSetup() {
        App.getsInstance().remoteConfig = FirebaseRemoteConfig.getInstance();
        // A minimum fetch interval of 0 means each call asks the server instead of serving cached
        // values.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(0)
                .build();
        // The settings call is asynchronous and is not awaited before fetchAndActivate starts.
        App.getsInstance().remoteConfig.setConfigSettingsAsync(configSettings);

        App.getsInstance().remoteConfig.fetchAndActivate().addOnCompleteListener(new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(@NonNull Task<Boolean> task) {

                if (task.isSuccessful()) {
                    Log.e(LOG_TAG, App.getsInstance().remoteConfig.getString("admob_ad_v1"));
                    boolean isEnable = App.getsInstance().remoteConfig.getBoolean("app_lock_enable");
                    // Both branches store the same boolean under key_showing_ads. Only the static
                    // appLockEnabled differs between them.
                    if (isEnable) {
                        adsPreferenceUtils.put(R.string.key_showing_ads, isEnable).apply();
                        appLockEnabled = true;
                    } else {
                        adsPreferenceUtils.put(R.string.key_showing_ads, isEnable).apply();
                        appLockEnabled = false;
                    }
                    adsPreferenceUtils.put(R.string.key_showing_ads_on_exit, App.getsInstance().remoteConfig.getBoolean("exit_app_ad_enable")).apply();
                    adsPreferenceUtils.put(R.string.key_admob_enable, App.getsInstance().remoteConfig.getBoolean("ad_enable")).apply();
                    adsPreferenceUtils.put(R.string.key_priority_ads, App.getsInstance().remoteConfig.getString("priority_ads")).apply();

                    // Each network's settings arrive as a JSON string parsed into its model class.
                    // When parsing yields null, that network's block is skipped and its stored
                    // keys keep their old values.
                    Google_admob googleAdsModel = new Gson().fromJson(App.getsInstance().remoteConfig.getString("admob_ad_v1"), Google_admob.class);

                    if (googleAdsModel != null) {

                        Log.e(LOG_TAG, "onComplete: =====>+google admob setup start");
                        // The puts in this block are batched and written by the save() at its end,
                        // so key_is_enable is stored together with the unit ids.
                        adsPreferenceUtils.put(R.string.key_is_enable, googleAdsModel.is_enable);

                        // The app id and native ids overwrite stored values only when present.
                        // Banner, interstitial, video, try and failure values are always written,
                        // null or not.
                        if (googleAdsModel.admob_app_id != null)
                            adsPreferenceUtils.put(R.string.key_admob_app_id, googleAdsModel.admob_app_id);
                        if (googleAdsModel.native_unit_id1 != null)
                            adsPreferenceUtils.put(R.string.key_native_id_one, googleAdsModel.native_unit_id1);
                        if (googleAdsModel.native_unit_id2 != null)
                            adsPreferenceUtils.put(R.string.key_native_id_two, googleAdsModel.native_unit_id2);
                        if (googleAdsModel.native_unit_id3 != null)
                            adsPreferenceUtils.put(R.string.key_native_id_three, googleAdsModel.native_unit_id3);

                        adsPreferenceUtils.put(R.string.key_banner_id_one, googleAdsModel.banner_unit_id1);
                        adsPreferenceUtils.put(R.string.key_banner_id_two, googleAdsModel.banner_unit_id2);
                        adsPreferenceUtils.put(R.string.key_banner_id_three, googleAdsModel.banner_unit_id3);
                        adsPreferenceUtils.put(R.string.key_interstitial_id_one, googleAdsModel.interstial_unit_id1);
                        adsPreferenceUtils.put(R.string.key_interstitial_id_two, googleAdsModel.interstial_unit_id2);
                        adsPreferenceUtils.put(R.string.key_interstitial_id_three, googleAdsModel.interstial_unit_id3);
                        adsPreferenceUtils.put(R.string.key_interstitial_id_video_load, googleAdsModel.video_unit_id);
                        adsPreferenceUtils.put(R.string.key_google_tries, googleAdsModel.max_try);
                        adsPreferenceUtils.put(R.string.key_google_failed, googleAdsModel.failed_ads);
                        adsPreferenceUtils.save();

                    }


                    Facebook_ad facebook_ad = new Gson().fromJson(App.getsInstance().remoteConfig.getString("facebook_ad_v1"), Facebook_ad.class);
                    if (facebook_ad != null) {
                        Log.e(LOG_TAG, "onComplete: Facebook Ad Enable===> \n max try" + facebook_ad.max_try);
                        adsPreferenceUtils.put(R.string.key_facebook_banner_one, facebook_ad.banner_unit_id_1);
                        adsPreferenceUtils.put(R.string.key_facebook_banner_two, facebook_ad.banner_unit_id_2);
                        adsPreferenceUtils.put(R.string.key_facebook_banner_three, facebook_ad.banner_unit_id_3);
                        adsPreferenceUtils.put(R.string.key_facebook_interstitial_one, facebook_ad.interstial_unit_id1);
                        adsPreferenceUtils.put(R.string.key_facebook_interstitial_two, facebook_ad.interstial_unit_id2);
                        adsPreferenceUtils.put(R.string.key_facebook_interstitial_three, facebook_ad.interstial_unit_id3);
                        adsPreferenceUtils.put(R.string.key_facebook_tries, facebook_ad.max_try);
                        adsPreferenceUtils.put(R.string.key_facebook_failed, facebook_ad.failed_ads);
                        adsPreferenceUtils.put(R.string.key_facebook_native_one, facebook_ad.native_unit_id1);
                        adsPreferenceUtils.put(R.string.key_facebook_native_two, facebook_ad.native_unit_id2);
                        adsPreferenceUtils.put(R.string.key_facebook_native_three, facebook_ad.native_unit_id3);
                        adsPreferenceUtils.put(R.string.key_facebook_interstitial_video_load, facebook_ad.video_unit_id);
                        adsPreferenceUtils.save();
                    }


                    Max_ad max_ad = new Gson().fromJson(App.getsInstance().remoteConfig.getString("max_ad_v1"), Max_ad.class);
                    // Defaults key_lockscreen_admob_init to true and writes it at once. If the
                    // config parses, the put below overwrites it with the config's is_enable on
                    // the next save().
                    adsPreferenceUtils.put(R.string.key_lockscreen_admob_init, true).apply();
                    if (max_ad != null) {
                        adsPreferenceUtils.put(R.string.key_lockscreen_admob_init, max_ad.is_enable);
                        Log.e(LOG_TAG, "onComplete: MAX Ad Enable===> " + max_ad.is_enable);
                        adsPreferenceUtils.put(R.string.key_max_banner_id_one, max_ad.banner_unit_id_1);
                        adsPreferenceUtils.put(R.string.key_max_banner_id_two, max_ad.banner_unit_id_2);
                        adsPreferenceUtils.put(R.string.key_max_banner_id_three, max_ad.banner_unit_id_3);
                        adsPreferenceUtils.put(R.string.key_max_interstitial_id_one, max_ad.interstial_unit_id1);
                        adsPreferenceUtils.put(R.string.key_max_interstitial_id_two, max_ad.interstial_unit_id2);
                        adsPreferenceUtils.put(R.string.key_max_interstitial_id_three, max_ad.interstial_unit_id3);
                        adsPreferenceUtils.put(R.string.key_max_native_id_one, max_ad.native_unit_id1);
                        adsPreferenceUtils.put(R.string.key_max_native_id_two, max_ad.native_unit_id2);
                        adsPreferenceUtils.put(R.string.key_max_native_id_three, max_ad.native_unit_id3);
                        adsPreferenceUtils.put(R.string.key_max_banner_rectangle_id_one, max_ad.banner_rectangle_unit_id1);
                        adsPreferenceUtils.put(R.string.key_max_banner_rectangle_id_two, max_ad.banner_rectangle_unit_id2);
                        adsPreferenceUtils.put(R.string.key_max_banner_rectangle_id_three, max_ad.banner_rectangle_unit_id3);
                        adsPreferenceUtils.put(R.string.key_max_interstitial_id_video_load, max_ad.video_unit_id);
                        adsPreferenceUtils.put(R.string.key_max_tries, max_ad.max_try);
                        adsPreferenceUtils.put(R.string.key_max_failed, max_ad.failed_ads);
                        adsPreferenceUtils.save();
                    }

                    StartApp_ad start_ads = new Gson().fromJson(App.getsInstance().remoteConfig.getString("start_ad_v1"), StartApp_ad.class);
                    if (start_ads != null) {
                        adsPreferenceUtils.put(R.string.key_start_is_enable, start_ads.is_enable);
                        adsPreferenceUtils.put(R.string.key_start_tries, start_ads.max_try);
                        adsPreferenceUtils.put(R.string.key_start_failed, start_ads.failed_ads);
                        adsPreferenceUtils.save();
                    }

                    App_update app_update = new Gson().fromJson(App.getsInstance().remoteConfig.getString("app_update_v1"), App_update.class);
                    if (app_update != null) {
                        // The remote current_version is parsed as an integer and compared with the
                        // literal 13. For example, "14" shows the forced-update dialog and "13"
                        // does not.
                        if (13 < Integer.parseInt(app_update.getCurrent_version())) {
                            showUpdateRequiredDialog();
                        }
                    }

                } else {

                    Log.d("FETCH", "Failed");
                }

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Result from the overlay settings screen opened by showOverlayPermissionDialog. The lock
        // service is restarted only if the permission is now granted.
        if (requestCode == 10101) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && canDrawOverlay(getApplicationContext())) {
                SecureApplicationService.restartLockService(this);
            }
        }

        // Result from the calculator verification started in onResume with request code 100. When
        // the result asks for a reset, the password recovery screen opens and this activity
        // finishes.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            //check if user is requesting password reset
            boolean isReset = data.getBooleanExtra("IS_RESET", false);
            if (isReset) {

                //open the password reset screen
                Intent verifyPin = new Intent(this, RecoverPasswordActivity.class);
                verifyPin.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                verifyPin.putExtra("ACTION", "action_reset_password");
                startActivity(verifyPin);
                finish();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {

        Log.e(LOG_TAG, "onDestroy:  Called");
        // Clearing the shared unlock flag makes the next instance of this screen ask for the PIN
        // again.
        Utility.isUnlocked = false;
        // Releases the binding made in onCreate with the same connection object. State is reset by
        // hand because onServiceDisconnected is not called for an unbind.
        unbindService(serviceConnection);
        serviceState = SecureApplicationLockService.ServiceState.NOT_BOUND;

        if (this.alertDialog != null && this.alertDialog.isShowing()) {
            this.alertDialog.dismiss();
        }

        // If the lock service has stopped, it is started again so locking keeps working after this
        // screen is gone.
        if (!SecureApplicationService.isRunning) {
            try {
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(new Intent(getApplicationContext(), SecureApplicationService.class));
                } else {
                    startService(new Intent(getApplicationContext(), SecureApplicationService.class));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }



        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration is paired with unregistration in onStop, so events reach this screen only
        // while it is started. Because the subscription is sticky, the last posted MessageEvent is
        // delivered right away on registration.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Sticky subscriber delivered on the main thread. Its only effect is setting activityPaused,
     * which stops onUserLeaveHint from exiting until the next onResume.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        Log.d("TAG", "Message Event Called");

        activityPaused = true;
    }

    @Override
    protected void onUserLeaveHint() {
        // Called when the user leaves through Home or the recents screen, not for launches flagged
        // NO_USER_ACTION. Those flags are why this class's own intents carry them.
        Log.e(LOG_TAG, "onUserLeaveHint: Called isOpenSetting=====>" + openingSettings + "\n isUserCan Leave==>" + userCanLeave + "\n APP Init====>" + App.isExitAdShowing);
        super.onUserLeaveHint();

        if (!activityPaused) {
            try {
                // Three cases: a pending MessageEvent does nothing; openingSettings false ends the
                // task and the process; openingSettings true does the same only when the user is
                // past verification and no exit ad is showing.
                if (!openingSettings) {
                    finishAffinity();
                    System.exit(0);
                } else {
                    if (userCanLeave && !App.isExitAdShowing) {
                        finishAffinity();
                        System.exit(0);
                        userCanLeave = false;
                    }
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    protected void onResume() {
        Log.e(LOG_TAG, "onResume: Called===>");
        super.onResume();
        activityPaused = false;
        // Recreated on each resume so that values written by other screens are read through fresh
        // helper objects.
        preferenceUtils = new PreferenceUtils(this);
        adsPreferenceUtils = new com.pridedor.adsload.PreferenceUtils(this);


        boolean verifyDone = getIntent().getBooleanExtra("Password_match", false);
        // No stored password, or no registration marker, means setup is incomplete. The user goes
        // to the splash screen and this activity finishes.
        if (TextUtils.isEmpty(preferenceUtils.getString(R.string.key_password))) {
            startActivity(new Intent(MainActivity.this, SplashActivity.class));
            finish();

        } else if (TextUtils.isEmpty(preferenceUtils.getString(R.string.key_user_registered))) {
            startActivity(new Intent(MainActivity.this, SplashActivity.class));
            finish();

        } else {

            Bundle bundle = getIntent().getExtras();

            // Utility.isUnlocked is true after the first locked-branch pass or a successful
            // verification, and onDestroy resets it.
            if (Utility.isUnlocked) {
                Log.e(LOG_TAG, "onResume: 'FirstTime Called True");
                if (getIntent() != null) {
                    // An EXTRA_STOP_SERVICE extra stops the lock service and clears
                    // key_service_started_second.
                    if (getIntent().getBooleanExtra(SecureApplicationService.EXTRA_STOP_SERVICE, false)) {
                        SecureApplicationService.stopLockService(this);
                        appPreferences.putBoolean(R.string.key_service_started_second, false).apply();
                    }

                    userCanLeave = true;

                    if (getIntent().getExtras() != null) {
                        // getInt returns 0 when PROFILE_ID is absent, so only positive ids
                        // activate a profile.
                        int userProfileId = getIntent().getExtras().getInt("PROFILE_ID");
                        if (userProfileId > 0) {
                            try {
                                // Activating a profile takes two updates: first every profile's
                                // isActivated is set to false, then only the matching profile_id
                                // is set to true. This keeps exactly one active profile.
                                UpdateBuilder<ApplockUserProfile, Integer> updateBuilder = databaseHelper.getUserProfilesDao().updateBuilder();
                                updateBuilder.updateColumnValue("isActivated", false);
                                updateBuilder.update();
                                updateBuilder = databaseHelper.getUserProfilesDao().updateBuilder();
                                updateBuilder.where().eq("profile_id", userProfileId);
                                updateBuilder.updateColumnValue("isActivated", true);
                                updateBuilder.update();
                                appPreferences.putBoolean(R.string.key_service_started_second, true).apply();
                                Dao<AppLockUserProfileApps, Integer> userProfileAppsDao = databaseHelper.getUserProfileAppsDao();
                                QueryBuilder<AppLockUserProfileApps, Integer> queryBuilder = userProfileAppsDao.queryBuilder();
                                Where<AppLockUserProfileApps, Integer> where = queryBuilder.where();
                                where.eq("userProfile_id", userProfileId);
                                queryBuilder.setWhere(where);
                                List<AppLockUserProfileApps> list = queryBuilder.query();
                                // The lock set is rebuilt from scratch: every app is unlocked
                                // first, then each package linked to the profile is locked. A
                                // profile with no linked apps ends with nothing locked.
                                unlockAllApplications();
                                Dao<ApplicationListInfo, Integer> applicationListInfosDao = databaseHelper.getLockApplicationListInfosDao();
                                if (list.size() > 0) {
                                    for (AppLockUserProfileApps info : list) {
                                        UpdateBuilder<ApplicationListInfo, Integer> lockUpdateBuilder = applicationListInfosDao.updateBuilder();
                                        lockUpdateBuilder.where().eq("package_name", info.getPackageName());
                                        lockUpdateBuilder.updateColumnValue("islocked", true);
                                        lockUpdateBuilder.update();
                                    }
                                }

                                QueryBuilder<ApplicationListInfo, Integer> lockQueryBuilder = applicationListInfosDao.queryBuilder();
                                Where<ApplicationListInfo, Integer> lockWhere = lockQueryBuilder.where();
                                lockWhere.eq("islocked", true);
                                lockQueryBuilder.setWhere(lockWhere);
                                List<ApplicationListInfo> lockAppList = applicationListInfosDao.query(lockQueryBuilder.prepare());

                                // The service is restarted so it picks up the new lock set, then
                                // this screen closes.
                                SecureApplicationService.restartLockService(this);
                                finish();

                            } catch (SQLException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                // After unlock, permissions are requested and the locked apps are counted. With
                // zero locked apps, the daily reminder is scheduled.
                requestRequiredPermissions(this);
                try {
                    lockAppDao = databaseHelper.getLockApplicationListInfosDao();
                    QueryBuilder<ApplicationListInfo, Integer> queryBuilder = lockAppDao.queryBuilder();
                    // setCountOf turns the query into a COUNT, so countOf returns the number of
                    // rows with islocked true without loading them.
                    queryBuilder.setCountOf(true);
                    Where<ApplicationListInfo, Integer> where = queryBuilder.where();
                    where.eq("islocked", true);
                    queryBuilder.setWhere(where);

                    long countOf = lockAppDao.countOf(queryBuilder.prepare());
                    if (countOf == 0) {
                        scheduleDailyReminder(buildNoAppLockedNotification());
                    }
                } catch (SQLException e) {
                    e.printStackTrace();
                }

            } else {
                Log.e(LOG_TAG, "onResume: 'FirstTime Called False");
                try {
                    // The overlay permission is requested first, because the lock screen depends
                    // on drawing over other apps.
                    if (!canDrawOverlay(this)) {

                        showOverlayPermissionDialog(this, false);

                    }

                    // Without Password_match, the calculator screen verifies the stored password
                    // and returns through request code 100. With it (after a restore relaunch),
                    // verification is skipped and the backup offer is checked.
                    if (!verifyDone) {
                        Intent intent = new Intent(this, Calculatorv2Activity.class);
                        intent.putExtra("FIRST_VERIFY", false);
                        intent.putExtra("PASSWORD", preferenceUtils.getString(R.string.key_password));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                        startActivityForResult(intent, 100);
                    } else {
                        userCanLeave = true;
                        showBackupRestoreDialog();
                    }

                    // Both flags are set before the verification result returns, so the next
                    // onResume, after the calculator screen closes, takes the unlocked branch.
                    openingSettings = true;
                    Utility.isUnlocked = true;
                } catch (NoClassDefFoundError e) {
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        }

    }

    /**
     * Builds the notification that the daily alarm shows when no app is locked. Tapping it opens
     * this activity on a back stack built by TaskStackBuilder.
     */
    private Notification buildNoAppLockedNotification() {
        // Create an Intent for the main activity (the activity you want to open when the notification is clicked)
        Intent notificationIntent = new Intent(this, MainActivity.class);

        // Use TaskStackBuilder to create a back stack
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addParentStack(MainActivity.class);
        stackBuilder.addNextIntent(notificationIntent);

        // Create the PendingIntent for the notification
        PendingIntent contentIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);

        // Build the notification
        Notification.Builder builder = new Notification.Builder(this);
        builder.setContentTitle(getString(R.string.app_name));
        builder.setContentText("No app is locked.Do you want to lock app?");
        // The small icon is given as a raw resource id literal instead of an R.drawable reference.
        builder.setSmallIcon(2131689474);
        builder.setContentIntent(contentIntent);

        return builder.build();
    }

    public void showOverlayPermissionDialog(Context context, boolean forceOpen) {
        Log.e(LOG_TAG, "checkDrawOverlayPermission:Called ===>");
        // Shown when the permission is missing, or unconditionally when forceOpen is true.
        if (!canDrawOverlay(context) || forceOpen) {
            new MaterialDialog.Builder(this)
                    .setTitle("Required Permission")
                    .setMessage(getResources().getString(R.string.lbl_permission_draw))
                    .setCancelable(false)
                    .setPositiveButton(getResources().getString(android.R.string.ok), new AbstractDialog.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            try {
                                dialogInterface.dismiss();
                                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                        Uri.parse("package:" + context.getApplicationContext().getPackageName()));
                                intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                                // Request code 10101 makes onActivityResult restart the lock
                                // service if the user granted the permission.
                                startActivityForResult(intent, 10101);
                            } catch (ActivityNotFoundException e) {
                                try {
                                    Intent intent = new Intent();
                                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                                    intent.setData(uri);
                                    intent.addCategory("android.intent.category.DEFAULT");
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivityForResult(intent, 10101);
                                } catch (Exception e2) {
                                    startActivityForResult(new Intent("android.settings.SETTINGS"), 0);
                                }
                            }
                        }
                    }).setNegativeButton(getResources().getString(R.string.btn_msg_ignore), new AbstractDialog.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    }).build().show();
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

    }


    @Override
    public void onBackPressed() {
        // Back never pops normally, because super is not called. It always goes through the
        // exit-ad flow, which ends the task.
        showAdThenExit();
    }

    @Override
    protected void onPause() {

        // Runs before super.onPause. If the app is no longer in the foreground and isVerified is
        // false, the whole task is finished so the vault is not left open behind other apps.
        if (!Utility.isAppInForeground(this) && !isVerified) {
            finishAffinity();
        }
        super.onPause();

    }

    @Override
    public void setTitle(CharSequence title) {
        // The title is kept in the field and pushed to the support action bar, which
        // configureToolbar installs.
        this.title = title;
        getSupportActionBar().setTitle(title);
    }


    void syncAppVersion() {
        // With no stored version, or no network, the installed version code is only stored
        // locally. An upgrade first seen while offline is therefore recorded without any upload.
        if (preferenceUtils.getString(R.string.key_app_version) == null || !Utility.isNetworkAvailable(this)) {
            try {
                String versionCode = String.valueOf(getPackageManager().getPackageInfo(getPackageName(), 0).versionCode);
                preferenceUtils.putString(R.string.key_app_version, versionCode).apply();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {

            String pref_code = preferenceUtils.getString(R.string.key_app_version);
            try {
                String versionCode = String.valueOf(getPackageManager().getPackageInfo(getPackageName(), 0).versionCode);
                // Worked example: stored "12" and installed "13" differ, so the user document is
                // updated with the version name, code, SDK level and the date as dd-MM-yyyy. The
                // stored code changes to "13" only in the success callback, so a failed write is
                // retried on the next launch.
                if (!pref_code.equalsIgnoreCase(versionCode)) {


                    Map<String, Object> docData = new HashMap<>();
                    docData.put("app_version", appVersionName);
                    docData.put("app_version_code", versionCode);
                    docData.put("android_version", android.os.Build.VERSION.SDK_INT);

                    Calendar c = Calendar.getInstance();
                    Date mDate = c.getTime();
                    SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
                    String currentTimeValue = df.format(mDate);
                    docData.put("appUpdateDate", currentTimeValue);
                    UserEntry userEntry = new Gson().fromJson(appPreferences.getString(R.string.key_userEntryServer), UserEntry.class);
                    FirebaseFirestore db = FirebaseFirestore.getInstance();

                    // update() changes only the listed fields of the existing users document,
                    // keyed by the stored user id.
                    db.collection("users").document(userEntry.getUserID())
                            .update(docData)
                            .addOnSuccessListener(new OnSuccessListener<Void>() {
                                @Override
                                public void onSuccess(Void aVoid) {
                                    Log.i("TAG", "Updated the ID");
                                    preferenceUtils.putString(R.string.key_app_version, versionCode).apply();
                                }
                            });

                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
    }
}
