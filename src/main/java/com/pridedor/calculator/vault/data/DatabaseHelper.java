/*
 * Opens the vault's SQLite database through ORMLite, creates all ten entity tables when the
 * database is first made, and hands out one DAO per entity. Each getter creates its DAO on the
 * first call and keeps it in a field, so later calls return that same object. Android calls
 * onCreate only when the database file does not exist yet; onUpgrade does nothing, so an existing
 * file keeps its tables as they are.
 */
package com.pridedor.calculator.vault.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.pridedor.calculator.vault.R;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    public static final String DATABASE_NAME = "calculatorAppLock.db";
    /**
     * Raising this makes Android call onUpgrade for databases created at a lower version, and
     * onUpgrade as written leaves every table as it is.
     */
    private static final int DATABASE_VERSION = 1;

    private Dao<ApplicationListInfo, Integer> lockApplicationListInfosDao;
    private Dao<HideMovies, Integer> hideMoviesDao;
    private Dao<HideMusic, Integer> hideMusicDao;
    private Dao<HideOthers, Integer> hideOthersDao;
    private Dao<HidePhotos, Integer> hidePhotosDao;
    private Dao<IntruderSelfie, Integer> intruderSelfieDao;
    private Dao<TimeLock, Integer> timeLockDao;
    private Dao<Trash, Integer> trashDao;
    private Dao<AppLockUserProfileApps, Integer> userProfileAppsDao;
    private Dao<ApplockUserProfile, Integer> userProfilesDao;

    public DatabaseHelper(Context context) {
        // The last argument is the raw resource that ORMLite reads as its table configuration
        // file.
        super(context, DATABASE_NAME, null, DATABASE_VERSION, R.raw.normaly);
    }

    public Dao<HideMovies, Integer> getHideMoviesDao() throws SQLException {
        if (hideMoviesDao == null) {
            hideMoviesDao = getDao(HideMovies.class);
        }
        return hideMoviesDao;
    }

    public Dao<HideMusic, Integer> getHideMusicDao() {
        // Unlike the other getters, this one catches SQLException instead of throwing it. It
        // prints the trace and returns null, and because the field stays null the next call tries
        // again.
        if (hideMusicDao == null) {
            try {
                hideMusicDao = getDao(HideMusic.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return hideMusicDao;
    }

    public Dao<HideOthers, Integer> getHideOthersDao() throws SQLException {
        if (hideOthersDao == null) {
            hideOthersDao = getDao(HideOthers.class);
        }
        return hideOthersDao;
    }

    /**
     * Serves the HidePhotos table, even though the method name says pictures.
     */
    public Dao<HidePhotos, Integer> getHidePicturesDao() throws SQLException {
        if (hidePhotosDao == null) {
            hidePhotosDao = getDao(HidePhotos.class);
        }
        return hidePhotosDao;
    }

    public Dao<IntruderSelfie, Integer> getIntruderSelfieDao() throws SQLException {
        if (intruderSelfieDao == null) {
            intruderSelfieDao = getDao(IntruderSelfie.class);
        }
        return intruderSelfieDao;
    }

    public Dao<ApplicationListInfo, Integer> getLockApplicationListInfosDao() throws SQLException {
        if (lockApplicationListInfosDao == null) {
            lockApplicationListInfosDao = getDao(ApplicationListInfo.class);
        }
        return lockApplicationListInfosDao;
    }

    public Dao<TimeLock, Integer> getTimeLockDao() throws SQLException {
        if (timeLockDao == null) {
            timeLockDao = getDao(TimeLock.class);
        }
        return timeLockDao;
    }

    public Dao<Trash, Integer> getTrashDao() throws SQLException {
        if (trashDao == null) {
            trashDao = getDao(Trash.class);
        }
        return trashDao;
    }

    public Dao<AppLockUserProfileApps, Integer> getUserProfileAppsDao() throws SQLException {
        if (userProfileAppsDao == null) {
            userProfileAppsDao = getDao(AppLockUserProfileApps.class);
        }
        return userProfileAppsDao;
    }

    public Dao<ApplockUserProfile, Integer> getUserProfilesDao() throws SQLException {
        if (userProfilesDao == null) {
            userProfilesDao = getDao(ApplockUserProfile.class);
        }
        return userProfilesDao;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        // All ten creates share one try, so if one fails, the tables after it in this list are not
        // created and the error is only logged. Because each call is if-not-exists, running it
        // again leaves tables that already exist untouched.
        try {
            TableUtils.createTableIfNotExists(connectionSource, HidePhotos.class);
            TableUtils.createTableIfNotExists(connectionSource, HideMovies.class);
            TableUtils.createTableIfNotExists(connectionSource, HideOthers.class);
            TableUtils.createTableIfNotExists(connectionSource, HideMusic.class);
            TableUtils.createTableIfNotExists(connectionSource, IntruderSelfie.class);
            TableUtils.createTableIfNotExists(connectionSource, ApplicationListInfo.class);
            TableUtils.createTableIfNotExists(connectionSource, Trash.class);
            TableUtils.createTableIfNotExists(connectionSource, ApplockUserProfile.class);
            TableUtils.createTableIfNotExists(connectionSource, AppLockUserProfileApps.class);
            TableUtils.createTableIfNotExists(connectionSource, TimeLock.class);
        } catch (SQLException e) {
            Log.e(DatabaseHelper.class.getName(), "Unable to create database", e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
    }
}
