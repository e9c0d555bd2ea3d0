/*
 * Checks the ORMLite DatabaseHelper that Utility.getDatabaseHelper returns for the Robolectric
 * application. Each DAO writes one row into its own table and fills in a generated id. A query on
 * the foreign column returns the linked profile with its fields loaded. tearDown clears the helper
 * that OpenHelperManager keeps in a static field.
 */
package com.pridedor.calculator.vault.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.pridedor.calculator.vault.utils.Utility;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    private DatabaseHelper helper;

    @Before
    public void setUp() {
        helper = Utility.getDatabaseHelper(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        OpenHelperManager.setHelper(null);
    }

    /**
     * create returns the number of rows written. countOf must then be 1, so each table held no
     * rows before. If two DAOs shared a table in the same test, the second call would count 2.
     */
    private static <T> void createOne(Dao<T, Integer> dao, T row) throws Exception {
        assertEquals(1, dao.create(row));
        assertEquals(1L, dao.countOf());
    }

    @Test
    public void everyDaoWritesToItsOwnCreatedTable() throws Exception {
        HidePhotos photo = new HidePhotos(5L, 1, "t", "p.jpg", "image/jpeg", "/a", "/b", 10L, 1L, "/");
        createOne(helper.getHidePicturesDao(), photo);
        HideMovies movie = new HideMovies();
        createOne(helper.getHideMoviesDao(), movie);
        HideOthers other = new HideOthers("t", "o.pdf", "application/pdf", "/a", "/b", 10L, 1L, "/");
        createOne(helper.getHideOthersDao(), other);
        HideMusic music = new HideMusic(3, "t", "s.mp3", "/a", "/b", 10L, 1L, "/", 100L, "al", "ar");
        createOne(helper.getHideMusicDao(), music);
        IntruderSelfie selfie = new IntruderSelfie();
        createOne(helper.getIntruderSelfieDao(), selfie);
        // ApplicationListInfo is not in the id check below, so only its row count is verified.
        createOne(helper.getLockApplicationListInfosDao(),
                new ApplicationListInfo("com.a", "A", true, "1", "1.0", ApplicationListInfo.PRIORITY_NORMAL_APPS));
        Trash trash = new Trash(1L, "/t", "photo", 1, null, null, "/a", "/b", "image/jpeg", 10L, 0L, "t", "d", "/");
        createOne(helper.getTrashDao(), trash);
        // The profile is created before the rows that refer to it, so it already has its generated
        // id when they are written.
        ApplockUserProfile profile = new ApplockUserProfile("Work", true);
        createOne(helper.getUserProfilesDao(), profile);
        AppLockUserProfileApps app = new AppLockUserProfileApps(profile, "com.a");
        createOne(helper.getUserProfileAppsDao(), app);
        TimeLock lock = new TimeLock("10:00", "Mon", "Morning", profile, true);
        createOne(helper.getTimeLockDao(), lock);

        // ORMLite writes each generated id back into the object, so every id read here must now be
        // above zero.
        int[] ids = {photo.imageId, movie.imageId, other.otherId, music.getId(), selfie.getId(),
                trash.trashId, profile.getProfileId(), app.getProfileAppId(), lock.getTimeLockId()};
        for (int id : ids) assertTrue(id > 0);
    }

    @Test
    public void profileAppsAreFoundByForeignColumnWithProfileLoaded() throws Exception {
        Dao<ApplockUserProfile, Integer> profiles = helper.getUserProfilesDao();
        ApplockUserProfile work = new ApplockUserProfile("Work", true);
        ApplockUserProfile home = new ApplockUserProfile("Home", false);
        profiles.create(work);
        profiles.create(home);
        Dao<AppLockUserProfileApps, Integer> apps = helper.getUserProfileAppsDao();
        apps.create(new AppLockUserProfileApps(work, "com.mail"));
        apps.create(new AppLockUserProfileApps(home, "com.game"));
        apps.create(new AppLockUserProfileApps(work, "com.chat"));

        // "userProfile_id" is ORMLite's default name for a foreign column: the field name plus
        // "_id".
        List<AppLockUserProfileApps> found = apps.queryBuilder()
                .where().eq("userProfile_id", work.getProfileId()).query();

        Set<String> packages = new HashSet<>();
        for (AppLockUserProfileApps app : found) {
            packages.add(app.getPackageName());
            assertEquals(work.getProfileId(), app.getUserProfile().getProfileId());
            // A name check is stricter than an id check, because a foreign object that is not
            // refreshed carries only its id and would have a null name here.
            assertEquals("Work", app.getUserProfile().getProfileName());
        }
        // Comparing sets ignores order, and the size check below catches any duplicate row the set
        // would hide.
        assertEquals(new HashSet<>(Arrays.asList("com.mail", "com.chat")), packages);
        assertEquals(2, found.size());
    }
}
