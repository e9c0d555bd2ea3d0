/*
 * Tests of what MainActivity does on launch and later, apart from the home cards. Each test starts
 * from register and start or from unlock in AppTest, and some first set up state: a remote-config
 * JSON file named by a system property, profile rows, a backup file, an open count or disabled
 * overlays. The tests cover remote values reaching preferences, profile activation, the daily
 * reminder alarm, backup restore, launch dialogs, token and version handling, deep links, exit
 * with and without an interstitial, in-app update completion, sticky bus events and the lock
 * service's start, bind and stop.
 */
package com.pridedor.calculator.vault;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.play.core.install.model.InstallStatus;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.pridedor.adsload.MaxUtil;
import com.pridedor.adsload.model.MessageEvent;
import com.pridedor.calculator.vault.data.AppLockUserProfileApps;
import com.pridedor.calculator.vault.data.ApplicationListInfo;
import com.pridedor.calculator.vault.data.ApplockUserProfile;
import com.pridedor.calculator.vault.data.DatabaseHelper;
import com.pridedor.calculator.vault.data.HideOthers;
import com.pridedor.calculator.vault.music.MusicActivity;
import com.pridedor.calculator.vault.receiver.SecureApplicationService;
import com.pridedor.calculator.vault.utils.Utility;
import com.pridedor.calculator.vault.utils.inappUpdater.InAppUpdateStatus;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;

/** What MainActivity does beside the home screen. */
public class MainActivityTest extends AppTest {

    @Test
    public void remoteValuesAreStoredAndANewerVersionAsksForUpdate() throws Exception {
        File values = File.createTempFile("remote", ".json");
        // current_version 14 is above the installed version, which the token test expects to be
        // saved as "13", so this start should ask for an update.
        Files.write(values.toPath(), ("{\"app_lock_enable\":false,\"exit_app_ad_enable\":true,\"priority_ads\":\"max\","
                + "\"admob_ad_v1\":{\"is_enable\":false,\"admob_app_id\":\"app-1\",\"max_try\":3},"
                + "\"max_ad_v1\":{\"is_enable\":true,\"banner_unit_id_1\":\"max-b1\"},"
                + "\"app_update_v1\":{\"current_version\":\"14\"}}").getBytes());
        // The property is set before the start, so its values reach MainActivity on its first
        // launch; AppTest clears it again before the next test.
        System.setProperty("remoteconfig.file", values.getPath());
        register();
        start(null);
        assertTrue(prefs.getBoolean(R.string.key_showing_ads_on_exit, false));
        // app_lock_enable false is expected both in the key_is_enable preference and in the static
        // appLockEnabled flag.
        assertFalse(prefs.getBoolean(R.string.key_is_enable, true));
        assertFalse(MainActivity.appLockEnabled);
        assertEquals("app-1", prefs.getString(R.string.key_admob_app_id));
        assertEquals("max-b1", prefs.getString(R.string.key_max_banner_id_one));
        assertEquals("max", prefs.getString(R.string.key_priority_ads));
        // max_try is read back as an int from the default SharedPreferences, not through
        // PreferenceUtils.
        assertEquals(3, PreferenceManager.getDefaultSharedPreferences(app).getInt(app.getString(R.string.key_google_tries), 0));
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(update.isShowing());
        assertEquals("New Version Available!!", shadowOf(update).getTitle().toString());
    }

    @Test
    public void offlineOrCurrentVersionChangesNothing() throws Exception {
        register();
        start(null);
        // With no remote file, no priority is stored.
        assertNull(prefs.getString(R.string.key_priority_ads));
        File values = File.createTempFile("remote", ".json");
        Files.write(values.toPath(), "{\"app_update_v1\":{\"current_version\":\"13\"}}".getBytes());
        System.setProperty("remoteconfig.file", values.getPath());
        // The second start uses version 13, the same as installed, so no alert dialog at all
        // should have appeared in this test.
        start(null);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void profileActivationLocksExactlyItsApps() throws Exception {
        DatabaseHelper db = Utility.getDatabaseHelper(app);
        ApplockUserProfile work = new ApplockUserProfile("Work", false);
        // Home starts out activated, with com.game locked; Work is off and its com.mail is
        // unlocked.
        ApplockUserProfile home = new ApplockUserProfile("Home", true);
        db.getUserProfilesDao().create(work);
        db.getUserProfilesDao().create(home);
        db.getUserProfileAppsDao().create(new AppLockUserProfileApps(work, "com.mail"));
        db.getUserProfileAppsDao().create(new AppLockUserProfileApps(home, "com.game"));
        Dao<ApplicationListInfo, Integer> apps = db.getLockApplicationListInfosDao();
        for (String pkg : new String[]{"com.mail", "com.game", "com.chat"}) {
            apps.create(new ApplicationListInfo(pkg, pkg, pkg.equals("com.game"), "1", "1", 1));
        }
        Bundle extras = new Bundle();
        // PROFILE_ID selects Work. After the unlock, only Work should be active and only com.mail
        // locked; com.game is unlocked and com.chat stays unlocked.
        extras.putInt("PROFILE_ID", work.getProfileId());
        MainActivity main = unlock(extras);

        assertTrue(main.isFinishing());
        assertTrue(db.getUserProfilesDao().queryForId(work.getProfileId()).getIsActivated());
        assertFalse(db.getUserProfilesDao().queryForId(home.getProfileId()).getIsActivated());
        List<ApplicationListInfo> locked = apps.queryForEq("islocked", true);
        assertEquals(1, locked.size());
        assertEquals("com.mail", locked.get(0).getPackageName());
        assertTrue(prefs.getBoolean(R.string.key_service_started_second, false));
        // Takes the stop request recorded for the lock service after the profile switch.
        assertEquals(SecureApplicationService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void withNoAppLockedADailyReminderPostsItsNotification() {
        unlock(null);
        // Nothing is locked in the empty database, so the unlock is expected to schedule a
        // repeating daily alarm.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.triggerAtTime);
        assertEquals(15, at.get(Calendar.HOUR_OF_DAY));
        // None of the three fields can be negative, so a zero sum means the alarm fires on the
        // hour exactly: 15:00:00.000.
        assertEquals(0, at.get(Calendar.MINUTE) + at.get(Calendar.SECOND) + at.get(Calendar.MILLISECOND));
        long wait = alarm.triggerAtTime - System.currentTimeMillis();
        // The alarm is the next 15:00. At 16:00 it is tomorrow's 15:00, a wait of 23 hours; at
        // 09:00 it is today's, 6 hours.
        assertTrue(wait > 0 && wait <= AlarmManager.INTERVAL_DAY);
        // Fires the alarm by broadcasting the intent its PendingIntent holds; the reminder is
        // expected as notification id 1.
        app.sendBroadcast(shadowOf(alarm.operation).getSavedIntent());
        idle();
        Notification posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
        assertEquals("No app is locked.Do you want to lock app?", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void aBackupOnStorageIsRestoredOverTheDatabase() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // The app looks for its backup at this fixed path under external storage.
        File backup = new File(Environment.getExternalStorageDirectory(), ".CalculatorSampleAppLock/calculatorSampleAppLockbackup.db");
        backup.getParentFile().mkdirs();
        DatabaseHelper db = Utility.getDatabaseHelper(app);
        db.getHideOthersDao().create(new HideOthers());
        // Closing the database before the copy puts the created row into the database file being
        // copied.
        db.close();
        Files.copy(app.getDatabasePath(DatabaseHelper.DATABASE_NAME).toPath(), backup.toPath());
        // Clearing the helper makes the next call open a new helper on the same file, and the
        // extra row gives the live database 2 rows against the backup's 1.
        OpenHelperManager.setHelper(null);
        Utility.getDatabaseHelper(app).getHideOthersDao().create(new HideOthers());
        // AsyncTasks run inline, so the restore finishes inside the button click.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        register();
        Bundle extras = new Bundle();
        extras.putBoolean("Password_match", true);
        MainActivity main = start(extras).get();
        assertEquals("Backup Found !", dialogText(dev.shreyaspatil.MaterialDialog.R.id.textView_title));
        ShadowDialog.getLatestDialog().findViewById(dev.shreyaspatil.MaterialDialog.R.id.button_positive).performClick();
        idle();
        // A count of 1 proves the backup replaced the two-row database.
        assertEquals(1, Utility.getDatabaseHelper(app).getHideOthersDao().countOf());
        assertTrue(prefs.getBoolean(R.string.key_show_backup_dialog, false));
        Intent restart = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // The restart carries Password_match, so the relaunched activity gets the same extra as
        // this start.
        assertTrue(restart.getBooleanExtra("Password_match", false));
    }

    @Test
    public void longUseAsksForUninstallProtectionThenARating() {
        register();
        // The count is stored as a string; this start raises it to "11", and at that count the
        // uninstall-protection dialog is expected.
        prefs.putString(R.string.key_app_open_count, "10").apply();
        MainActivity main = start(null).get();
        assertEquals("11", prefs.getString(R.string.key_app_open_count));
        assertEquals("Be Secure with extra security!", dialogText(dev.shreyaspatil.MaterialDialog.R.id.textView_title));
        ShadowDialog.getLatestDialog().findViewById(dev.shreyaspatil.MaterialDialog.R.id.button_positive).performClick();
        assertEquals(UninstallProtectionActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals("done", prefs.getString(R.string.key_uninstall_protection));
        // The rating dialog is expected only after a posted delay, so the looper is advanced 5
        // seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.ratingBarDialog));
    }

    @Test
    public void overlayPermissionIsAskedAndItsResultRestartsTheLock() {
        ShadowSettings.setCanDrawOverlays(false);
        register();
        MainActivity main = start(null).get();
        assertEquals(app.getString(R.string.lbl_permission_draw), dialogText(dev.shreyaspatil.MaterialDialog.R.id.textView_message));
        ShadowDialog.getLatestDialog().findViewById(dev.shreyaspatil.MaterialDialog.R.id.button_positive).performClick();
        ShadowActivity.IntentForResult settings = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.intent.getAction());
        // 10101 is the request code the overlay-settings result must come back with.
        assertEquals(10101, settings.requestCode);
        ShadowSettings.setCanDrawOverlays(true);
        // Overlays are allowed again before the result arrives, and the RESULT_OK that follows is
        // expected to stop the lock service.
        shadowOf(main).receiveResult(settings.intent, Activity.RESULT_OK, null);
        assertEquals(SecureApplicationService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void fcmTokenGoesToFirestoreAndAnUpdatedVersionReachesTheUser() {
        // Registration goes through the splash PIN form instead of register(), so the first start
        // sees the same state a real first run leaves.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ((EditText) splash.findViewById(R.id.pinInput)).setText(PIN);
        splash.findViewById(R.id.saveButton).performClick();
        start(null);
        assertNotNull(prefs.getString(R.string.key_token_server));
        assertTrue(ShadowLog.getLogsForTag("MainActivity").stream().anyMatch(l -> l.msg.startsWith("DocumentSnapshot added with ID: ")));
        // The first start saves the installed version as "13" and logs no ID update.
        assertEquals("13", prefs.getString(R.string.key_app_version));
        assertFalse(ShadowLog.getLogsForTag("TAG").stream().anyMatch(l -> l.msg.equals("Updated the ID")));

        // A saved version that differs from the installed one makes the next start log the update.
        prefs.putString(R.string.key_app_version, "12").apply();
        start(null);
        assertTrue(ShadowLog.getLogsForTag("TAG").stream().anyMatch(l -> l.msg.equals("Updated the ID")));
    }

    @Test
    public void deepLinkOpensTheScreenItNames() {
        register();
        Bundle extras = new Bundle();
        // The screen query parameter names the target screen; music is expected to open
        // MusicActivity.
        extras.putString("deepLink", "calculatorvault://open?screen=music");
        MainActivity main = start(extras).get();
        assertEquals(MusicActivity.class.getName(), firstStarted(main).getComponent().getClassName());
    }

    @Test
    public void backWithoutAnAdExitsAfterTheLoadingView() {
        MainActivity main = unlock(null);
        main.onBackPressed();
        // Back without a loaded ad shows the loading view in place of the container.
        assertEquals(View.VISIBLE, main.findViewById(R.id.loadingLayout).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.container).getVisibility());
        // The finish is posted with a delay between 2400 and 2500 ms: still running at 2400 ms,
        // finishing after 100 ms more.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2400));
        assertFalse(main.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(main.isFinishing());
        assertFalse(App.isExitAdShowing);
    }

    @Test
    public void backWithAMaxAdExitsWhenTheAdCloses() {
        MainActivity main = unlock(null);
        // A one-element array lets the anonymous class store the listener, since a captured local
        // must be effectively final.
        MaxAdListener[] listener = new MaxAdListener[1];
        MaxInterstitialAd ad = new MaxInterstitialAd() {
            @Override
            public void setListener(MaxAdListener maxAdListener) {
                listener[0] = maxAdListener;
            }
        };
        // The stub MaxUtil hands back this ad, so back registers its listener there and the test
        // can fire onAdHidden itself.
        main.maxUtil = new MaxUtil(main) {
            @Override
            public Object getInterstitialAd() {
                return ad;
            }
        };
        main.onBackPressed();
        assertEquals(View.VISIBLE, main.findViewById(R.id.loadingLayout).getVisibility());
        listener[0].onAdHidden(null);
        assertTrue(main.isFinishing());
    }

    @Test
    public void aDownloadedUpdateIsCompletedAndTheAppRecreated() {
        MainActivity main = unlock(null);
        // A DOWNLOADING status leaves the same activity instance in place.
        main.onInAppUpdateStatus(new InAppUpdateStatus(InstallStatus.DOWNLOADING));
        idle();
        assertSame(main, controller.get());
        // DOWNLOADED shows a toast, and after the drain the controller holds a recreated instance.
        main.onInAppUpdateStatus(new InAppUpdateStatus(InstallStatus.DOWNLOADED));
        assertEquals("Restaring app...", ShadowToast.getTextOfLatestToast());
        idle();
        assertNotSame(main, controller.get());
    }

    @Test
    public void aStickyMessageEventKeepsTheAppFromClosingOnLeave() {
        MainActivity main = unlock(null);
        assertFalse(main.activityPaused);
        // A sticky post reaches subscribers already registered at once, so the flag changes
        // without a looper drain.
        EventBus.getDefault().postSticky(new MessageEvent());
        assertTrue(main.activityPaused);
    }

    @Test
    public void lockServiceIsStartedBoundAndStoppedOnRequest() {
        // Creating the service on its own shows it runs in the foreground and sets its static
        // running flag.
        ServiceController<SecureApplicationService> service = Robolectric.buildService(SecureApplicationService.class).create();
        assertTrue(SecureApplicationService.isRunning);
        assertNotNull(shadowOf(service.get()).getLastForegroundNotification());
        // Binding to the service's component now returns this instance's binder.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, SecureApplicationService.class), service.get().onBind(null));
        // The flag is reset so MainActivity sees the service as not running, and the saved flag is
        // expected to be cleared by the stop request.
        SecureApplicationService.isRunning = false;
        prefs.putBoolean(R.string.key_service_started_second, true).apply();
        Bundle extras = new Bundle();
        extras.putBoolean(SecureApplicationService.EXTRA_STOP_SERVICE, true);
        MainActivity main = unlock(extras);

        assertEquals(SecureApplicationService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // MainActivity should end up holding this very service instance through the binding.
        assertSame(service.get(), main.secureApplicationService);
        assertEquals(SecureApplicationService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertFalse(prefs.getBoolean(R.string.key_service_started_second, true));
        service.destroy();
        // Destroying the service clears its static running flag.
        assertFalse(SecureApplicationService.isRunning);
    }

    /**
     * Reads a TextView inside the most recently shown dialog, of any dialog type.
     */
    private static String dialogText(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Empties the activity's started-intent queue and returns the intent it yields last, or null
     * when nothing was started.
     */
    private static Intent firstStarted(Activity activity) {
        Intent last = null;
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) last = next;
        return last;
    }
}
