/*
 * A Robolectric base class that starts the app through its launcher intent, either unregistered or
 * with a PIN already saved. Before each test it resets the statics and overlay setting that would
 * otherwise carry over in the same JVM. After each test it releases the shared database helper and
 * any sticky bus events. unlock chains register, start and a scripted calculator session: the PIN
 * is typed on the lock screen and its result is fed back into the paused MainActivity. press and
 * click find on-screen keys by their text through a depth-first walk of the view tree.
 */
package com.pridedor.calculator.vault;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.pridedor.calculator.vault.calculatorv2.Calculatorv2Activity;
import com.pridedor.calculator.vault.receiver.SecureApplicationService;
import com.pridedor.calculator.vault.utils.PreferenceUtils;
import com.pridedor.calculator.vault.utils.Utility;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSettings;

/** Starts the app as its launcher does, on a fresh install or a registered one, and resets what outlives a test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * The code typed on the calculator; register saves this same value as key_password, so the "="
     * press in unlock matches it.
     */
    protected static final String PIN = "2468";
    protected Application app;
    protected PreferenceUtils prefs;
    /**
     * Set by each start; tests compare it with an earlier instance to see whether the activity was
     * recreated.
     */
    protected ActivityController<MainActivity> controller;

    @Before
    public void freshInstall() {
        app = RuntimeEnvironment.getApplication();
        prefs = new PreferenceUtils(app);
        // Both flags are static, so a value left by an earlier test in the same JVM would change
        // what MainActivity does on its start.
        Utility.isUnlocked = false;
        SecureApplicationService.isRunning = false;
        // A test that points remote config at a temp file sets this property; clearing it keeps
        // later starts on the default path.
        System.clearProperty("remoteconfig.file");
        // With overlays allowed, no overlay-permission dialog appears unless a test turns this off
        // first.
        ShadowSettings.setCanDrawOverlays(true);
    }

    @After
    public void releaseStatics() {
        // The ORMLite helper is held statically; clearing it keeps the next test from reusing this
        // test's database helper.
        OpenHelperManager.setHelper(null);
        // Sticky events would otherwise be delivered again to subscribers that register in later
        // tests.
        EventBus.getDefault().removeAllStickyEvents();
    }

    protected void register() {
        // All three values are saved before any start, so MainActivity reads them on its first
        // create.
        prefs.putString(R.string.key_password, PIN);
        prefs.putString(R.string.key_user_registered, "true");
        prefs.putString(R.string.key_userEntryServer, "{\"userID\":\"user-1\"}");
        prefs.save();
    }

    protected ActivityController<MainActivity> start(Bundle extras) {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Extras ride on the launcher intent, the way a notification or deep link would deliver
        // them.
        if (extras != null) intent.putExtras(extras);
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        // setup only runs the lifecycle; tasks posted during it wait on the main looper until this
        // drain.
        idle();
        return controller;
    }

    /** Registered start, then the PIN typed on the calculator lock it opens; returns the unlocked home. */
    protected MainActivity unlock(Bundle extras) {
        register();
        ActivityController<MainActivity> main = start(extras);
        // The registered start is expected to open the lock for a result; the test takes that
        // request.
        ShadowActivity.IntentForResult lock = shadowOf(main.get()).getNextStartedActivityForResult();
        Activity calculator = Robolectric.buildActivity(Calculatorv2Activity.class, lock.intent).setup().get();
        // "2468=" clicks the keys 2, 4, 6, 8 and then =, in that order.
        press(calculator, PIN + "=");
        // onActivityResult is delivered between pause and resume, matching the platform's order.
        main.pause();
        shadowOf(main.get()).receiveResult(lock.intent, shadowOf(calculator).getResultCode(), shadowOf(calculator).getResultIntent());
        main.resume();
        idle();
        // Each call removes one intent, so the loop empties the queue and later assertions see
        // only the starts their own clicks cause.
        while (shadowOf(main.get()).getNextStartedActivity() != null) {
            // the lock and anything started before the unlock are behind us
        }
        return main.get();
    }

    /** Clicks the calculator keys labelled by each character. */
    protected static void press(Activity calculator, String keys) {
        // A character with no matching key is skipped without error, because click just returns
        // false.
        for (char key : keys.toCharArray()) click(calculator.getWindow().getDecorView(), String.valueOf(key));
    }

    /**
     * Depth-first; the first clickable TextView whose whole text equals label wins. Returns false
     * if no such view is found.
     */
    protected static boolean click(View view, String label) {
        if (view instanceof TextView && view.hasOnClickListeners() && label.contentEquals(((TextView) view).getText())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (click(((ViewGroup) view).getChildAt(i), label)) return true;
            }
        }
        return false;
    }

    protected static void idle() {
        // Runs only the tasks that are due now; delayed tasks need idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
