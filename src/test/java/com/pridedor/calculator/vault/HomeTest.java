/*
 * Tests of the unlocked home screen, each starting from AppTest.unlock. One test seeds database
 * rows and a fake MediaStore provider and checks the counts on the cards. Others check which
 * screen each card opens with or without storage permission, how the app-lock card picks its
 * target from the saved preferences, and what the menu and bottom tabs do.
 */
package com.pridedor.calculator.vault;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.pridedor.calculator.vault.data.ApplicationListInfo;
import com.pridedor.calculator.vault.data.DatabaseHelper;
import com.pridedor.calculator.vault.data.HideMovies;
import com.pridedor.calculator.vault.data.HideMusic;
import com.pridedor.calculator.vault.data.HideOthers;
import com.pridedor.calculator.vault.data.HidePhotos;
import com.pridedor.calculator.vault.data.IntruderSelfie;
import com.pridedor.calculator.vault.music.MusicActivity;
import com.pridedor.calculator.vault.otherVault.OtherActivity;
import com.pridedor.calculator.vault.photovideomanager.PhotoMovieActivity;
import com.pridedor.calculator.vault.utils.Utility;

import org.junit.Test;
import org.robolectric.shadows.ShadowContentResolver;

import java.util.ArrayList;
import java.util.List;

/**
 * Each test runs in a fresh Robolectric application, so the database rows and granted permissions
 * seeded here do not reach other tests.
 */
public class HomeTest extends AppTest {

    /** The gallery: 3 images and 1 video in MediaStore; it keeps each cursor it hands out. */
    private static class Gallery extends ContentProvider {
        /**
         * Every cursor handed out is kept, so the test can check afterwards that the home screen
         * closed each one.
         */
        final List<Cursor> handedOut = new ArrayList<>();
        public boolean onCreate() { return true; }
        public Cursor query(Uri uri, String[] columns, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(columns);
            // A path containing "images" yields 3 rows and any other path yields 1. The counter
            // runs down, so the single column holds 3, 2, 1.
            for (int i = uri.getPath().contains("images") ? 3 : 1; i > 0; i--) cursor.addRow(new Object[]{i});
            // Cursors are recorded before they are returned, so any cursor the caller leaves open
            // still shows up in the check.
            handedOut.add(cursor);
            return cursor;
        }
        /**
         * The home screen only queries, so the other operations do nothing and return null or 0.
         */
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues v) { return null; }
        public int delete(Uri uri, String s, String[] a) { return 0; }
        public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void cardsCountTheDatabaseRows() throws Exception {
        // The grant lets the home screen query the gallery; without it the cards are not expected
        // to count gallery items.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Gallery gallery = new Gallery();
        // Binds the MediaStore authority to this provider, so the app's resolver queries reach
        // Gallery.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, gallery);
        DatabaseHelper db = Utility.getDatabaseHelper(app);
        db.getHidePicturesDao().create(new HidePhotos());
        db.getHidePicturesDao().create(new HidePhotos());
        db.getHideMoviesDao().create(new HideMovies());
        db.getHideOthersDao().create(new HideOthers());
        db.getIntruderSelfieDao().create(new IntruderSelfie());
        db.getIntruderSelfieDao().create(new IntruderSelfie());
        // Only com.a has its lock flag set, so one of the three apps counts as locked.
        db.getLockApplicationListInfosDao().create(new ApplicationListInfo("com.a", "A", true, "1", "1", 1));
        db.getLockApplicationListInfosDao().create(new ApplicationListInfo("com.b", "B", false, "1", "1", 1));
        db.getLockApplicationListInfosDao().create(new ApplicationListInfo("com.c", "C", false, "1", "1", 1));
        db.getHideMusicDao().create(new HideMusic());
        MainActivity main = unlock(null);
        // The expected form is hidden over hidden plus gallery: 2 hidden photos and 3 gallery
        // images give "2 / 5", and 1 hidden movie and 1 gallery video give "1 / 2".
        assertEquals("2 / 5", text(main, R.id.picturesCount));
        assertEquals("1 / 2", text(main, R.id.videosCount));
        assertEquals("1", text(main, R.id.otherCount));
        assertEquals("2", text(main, R.id.intruderCount));
        // One locked app out of three rows gives "1 / 3".
        assertEquals("1 / 3", text(main, R.id.appLockCount));
        assertEquals("1", text(main, R.id.musicCount));
        // Checks that at least one query was made and that none of its cursors was left open.
        assertFalse(gallery.handedOut.isEmpty());
        assertTrue(gallery.handedOut.stream().allMatch(Cursor::isClosed));
    }

    @Test
    public void vaultCardsOpenTheirScreensWithStorageGranted() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity main = unlock(null);
        main.findViewById(R.id.photoCard).performClick();
        Intent photos = shadowOf(main).getNextStartedActivity();
        assertEquals(PhotoMovieActivity.class.getName(), photos.getComponent().getClassName());
        // The photo and video cards are told apart by a boolean extra keyed by a string resource:
        // false for photos, true for videos. Each check's default is the opposite value, so a
        // missing extra fails.
        assertFalse(photos.getBooleanExtra(main.getString(2131886361), true));
        main.findViewById(R.id.videoCard).performClick();
        assertTrue(shadowOf(main).getNextStartedActivity().getBooleanExtra(main.getString(2131886361), false));
        // The two arrays are parallel: the card at index i must open the screen at index i.
        int[] cards = {R.id.OtherCard, R.id.intruderCard, R.id.musicCard};
        Class<?>[] screens = {OtherActivity.class, IntruderSelfieActivity.class, MusicActivity.class};
        for (int i = 0; i < cards.length; i++) {
            main.findViewById(cards[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void vaultCardsAskForStorageWithoutIt() {
        MainActivity main = unlock(null);
        shadowOf(main).getLastRequestedPermission(); // the start's own request
        main.findViewById(R.id.musicCard).performClick();
        // Without storage permission no screen opens. The card asks for write storage and the
        // camera instead.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                shadowOf(main).getLastRequestedPermission().requestedPermissions);

        // Once a rationale is due for write storage, the photo card is expected to show a dialog.
        // The idle lets it appear, and its ENABLE button then asks for read storage and the
        // camera.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        main.findViewById(R.id.photoCard).performClick();
        idle();
        assertTrue(click(main.getWindow().getDecorView(), "ENABLE"));
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                shadowOf(main).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void appLockCardFollowsItsBranches() {
        MainActivity main = unlock(null);
        main.findViewById(R.id.appLockCard).performClick();
        // With default preferences the card leads to the default lock screen.
        assertEquals(DefaultApplicationLockActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // The preferences are not reset between the three steps, so the next branch is taken with
        // this flag still true.
        prefs.putBoolean(2131886497, true).apply();
        main.findViewById(R.id.appLockCard).performClick();
        assertEquals(ApplicationListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // With the password removed, the card is expected to open the secure-app screen and tag
        // the intent with the secure-app action.
        prefs.putString(R.string.key_password, null).apply();
        main.findViewById(R.id.appLockCard).performClick();
        Intent secure = shadowOf(main).getNextStartedActivity();
        assertEquals(SecureApplicationActivity.class.getName(), secure.getComponent().getClassName());
        assertEquals(Utility.SECURE_APP_ACTION, secure.getStringExtra("ACTION"));
    }

    @Test
    public void menuOpensSettingsAndRating() {
        MainActivity main = unlock(null);
        assertTrue(shadowOf(main).clickMenuItem(R.id.settings));
        assertEquals(SettingsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(shadowOf(main).clickMenuItem(R.id.rateUs));
        // The rating intent is started through the application context, so it is read from the
        // application's queue, not the activity's.
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void bottomBarSwitchesTabs() {
        MainActivity main = unlock(null);
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        assertEquals("Calculator Photo Locker", toolbar.getTitle().toString());
        main.findViewById(R.id.tab_favourites).performClick();
        // Fragment transactions are committed on the main looper, so the container and title are
        // checked only after the drain.
        idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof SettingFragment);
        assertEquals("Settings", toolbar.getTitle().toString());
        main.findViewById(R.id.tab_home).performClick();
        idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof HomeFragment);
        assertEquals("Calculator Photo Locker", toolbar.getTitle().toString());
    }

    /**
     * Reads the current text of the TextView with this id on the home screen.
     */
    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }
}
