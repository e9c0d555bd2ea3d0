/*
 * Tests the launch and lock flow across MainActivity, SplashActivity, Calculatorv2Activity and
 * RecoverPasswordActivity under Robolectric. The tests read each screen's next step from the
 * recorded intents, then build that activity from the intent themselves. On a fresh launch the
 * splash rejects an empty PIN, then stores the PIN and a server user entry. Later launches open
 * the calculator for a result, and it finishes with RESULT_OK once the PIN is typed and "="
 * pressed. The helpers start, register, unlock, press and click, and the fields prefs and PIN,
 * come from AppTest.
 */
package com.pridedor.calculator.vault;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.pridedor.calculator.vault.calculatorv2.Calculatorv2Activity;
import com.pridedor.calculator.vault.model.UserEntry;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class StartTest extends AppTest {

    @Test
    public void newInstallIsSetUpThenLocked() {
        // No register() call comes first, so MainActivity forwards to the splash and finishes
        // itself.
        MainActivity main = start(null).get();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());

        // Robolectric records a started intent but does not launch it, so the splash is built from
        // that intent here.
        Activity splash = Robolectric.buildActivity(SplashActivity.class, next).setup().get();
        // A save with the PIN field still empty only shows a toast and writes no password.
        splash.findViewById(R.id.saveButton).performClick();
        assertEquals("Enter a PIN", ShadowToast.getTextOfLatestToast());
        assertNull(prefs.getString(R.string.key_password));

        ((EditText) splash.findViewById(R.id.pinInput)).setText(PIN);
        splash.findViewById(R.id.saveButton).performClick();
        assertEquals(PIN, prefs.getString(R.string.key_password));
        // Only the length of the user id stored in the JSON entry is checked: it must be 20
        // characters.
        assertEquals(20, new Gson().fromJson(prefs.getString(R.string.key_userEntryServer), UserEntry.class).getUserID().length());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        // Once set up, a new launch goes to the lock: the calculator is started for a result with
        // code 100 and gets the PIN as PASSWORD.
        ShadowActivity.IntentForResult lock = shadowOf(start(null).get()).getNextStartedActivityForResult();
        assertEquals(Calculatorv2Activity.class.getName(), lock.intent.getComponent().getClassName());
        assertEquals(100, lock.requestCode);
        // The default of true makes this fail when the extra is absent, so it proves FIRST_VERIFY
        // is present and false.
        assertFalse(lock.intent.getBooleanExtra("FIRST_VERIFY", true));
        assertEquals(PIN, lock.intent.getStringExtra("PASSWORD"));
    }

    @Test
    public void calculatorUnlocksOnlyWithThePin() {
        register();
        Intent lock = shadowOf(start(null).get()).getNextStartedActivityForResult().intent;
        Activity calculator = Robolectric.buildActivity(Calculatorv2Activity.class, lock).setup().get();
        TextView display = calculator.findViewById(R.id.display);
        // Getting 24 shows that multiplication binds first: 3×4=12, then 12+12=24; strict
        // left-to-right would give 15×4=60.
        press(calculator, "12+3\u00d74=");
        assertEquals("24", display.getText().toString());
        press(calculator, "C1\u00f70=");
        assertEquals("Error", display.getText().toString());
        // A wrong code leaves the lock open; this assumes PIN is not 1357.
        press(calculator, "1357=");
        assertFalse(calculator.isFinishing());
        press(calculator, "C" + PIN + "=");
        assertTrue(calculator.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(calculator).getResultCode());
    }

    @Test
    public void unlockedHomeIsUsable() {
        // unlock leaves MainActivity open with HomeFragment resumed.
        MainActivity main = unlock(null);
        assertFalse(main.isFinishing());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("HomeFragment").isResumed());
    }

    @Test
    public void forgotPinOnTheLockOpensRecoverPassword() {
        register();
        MainActivity main = start(null).get();
        Intent lock = shadowOf(main).getNextStartedActivityForResult().intent;
        Activity calculator = Robolectric.buildActivity(Calculatorv2Activity.class, lock).setup().get();
        click(calculator.getWindow().getDecorView(), "Forgot PIN?");
        assertTrue(calculator.isFinishing());
        // Robolectric does not hand results back on its own, so the calculator's result is passed
        // to main by hand; main then opens password recovery and finishes.
        shadowOf(main).receiveResult(lock, shadowOf(calculator).getResultCode(), shadowOf(calculator).getResultIntent());
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(RecoverPasswordActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("action_reset_password", next.getStringExtra("ACTION"));
        assertTrue(main.isFinishing());
    }

    @Test
    public void backOnTheLockClosesTheApp() {
        register();
        Intent lock = shadowOf(start(null).get()).getNextStartedActivityForResult().intent;
        Activity calculator = Robolectric.buildActivity(Calculatorv2Activity.class, lock).setup().get();
        // Back cancels the lock; only the calculator side is checked here.
        calculator.onBackPressed();
        assertTrue(calculator.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(calculator).getResultCode());
    }
}
