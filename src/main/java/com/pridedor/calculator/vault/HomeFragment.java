/*
 * Drives the vault's home dashboard: onCreateView builds the preference and ad helpers, then
 * bindViews finds the cards and count labels, fetches the database helper and fills the counts,
 * after which setClickListeners wires each card to its screen. updateCounts mixes row counts from
 * the ORMLite DAOs with MediaStore query sizes, and it runs again on every onResume and after a
 * handled permission result. The context field is set in onCreateView, and bindViews, updateCounts
 * and the listeners all read it, so they depend on that method having run first. The photo, video,
 * other, intruder and music cards open only when read storage permission is held; otherwise they
 * start a permission request.
 */
package com.pridedor.calculator.vault;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.pridedor.adsload.MaxUtil;
import com.pridedor.calculator.vault.data.ApplicationListInfo;
import com.pridedor.calculator.vault.data.DatabaseHelper;
import com.pridedor.calculator.vault.data.HideMovies;
import com.pridedor.calculator.vault.data.HideMusic;
import com.pridedor.calculator.vault.data.HideOthers;
import com.pridedor.calculator.vault.data.HidePhotos;
import com.pridedor.calculator.vault.data.IntruderSelfie;
import com.pridedor.calculator.vault.data.TrackerModel;
import com.pridedor.calculator.vault.music.MusicActivity;
import com.pridedor.calculator.vault.otherVault.OtherActivity;
import com.pridedor.calculator.vault.photovideomanager.PhotoMovieActivity;
import com.pridedor.calculator.vault.utils.AnalyticsTrackerManager;
import com.pridedor.calculator.vault.utils.PreferenceUtils;
import com.pridedor.calculator.vault.utils.Utility;
import com.google.android.material.snackbar.Snackbar;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.realpacific.clickshrinkeffect.ClickShrinkEffectKt;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeFragment extends Fragment {
    TextView photoCountText;
    TextView videoCountText;
    TextView intruderCountText;
    TextView otherCountText;
    TextView appLockCountText;
    TextView musicCountText;
    LinearLayout adContainer;
    LinearLayout snackbarAnchor;
    LinearLayout appLockCard;
    LinearLayout videoCard;
    LinearLayout photoCard;
    LinearLayout intruderCard;
    LinearLayout musicCard;
    LinearLayout otherCard;
    /**
     * Ad helper created in onCreateView; in this class it is only used to show a banner into
     * adContainer.
     */
    MaxUtil adsHelper;
    /**
     * Both preference wrappers are built from the same context in onCreateView;
     * activityPreferences gates the banner, while contextPreferences drives the app-lock card's
     * routing.
     */
    protected PreferenceUtils activityPreferences;
    protected PreferenceUtils contextPreferences;
    private View rootView;
    /**
     * Set to the hosting activity in onCreateView and null before that, so every method reading it
     * must run after the view is created.
     */
    private Context context;
    /**
     * Filled from Utility in bindViews; onResume calls isOpen on it directly, so it relies on
     * bindViews having run during onCreateView.
     */
    private DatabaseHelper databaseHelper = null;

    // Checks for the storage and camera permissions and requests the missing ones
    private void requestStoragePermissions() {
        // Runtime permissions exist only from API 23, so on older devices this method requests
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int permissionCheck = context.checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // OR-ing the two results differs from PERMISSION_GRANTED when either permission is
            // missing, since PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1.
            permissionCheck |= context.checkSelfPermission(android.Manifest.permission.CAMERA);
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                // When the system reports that a rationale should be shown because the user
                // declined earlier, an indefinite snackbar asks first; otherwise the request goes
                // out directly.
                if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    Snackbar.make(snackbarAnchor, "Read File Storage Permission Required ", Snackbar.LENGTH_INDEFINITE)
                            .setAction("ENABLE", new View.OnClickListener() {
                                @TargetApi(Build.VERSION_CODES.M)
                                @Override
                                public void onClick(View v) {
                                    // Tapping the snackbar action asks for read storage and camera
                                    // together under request code 445.
                                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 445);
                                }
                            })
                            .show();
                } else {
                    requestPermissions(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA}, 445);
                }
            }
        }
    }

    /**
     * Standard factory: the bundle becomes the fragment's arguments, which the framework keeps
     * when it recreates the fragment.
     */
    public static HomeFragment newInstance(Bundle bundle) {
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    // Updates Counts for the All the dashboard cards
    public void updateCounts() {
        // Each total after the slash is the hidden rows plus the visible MediaStore items; for
        // example, 3 hidden photos and 40 gallery images display as "3 / 43".
        int videoTotal;
        int photoTotal;
        // Cursors start as null so that the finally block closes only the ones that were actually
        // opened.
        Cursor imageCursor = null;
        Cursor videoCursor = null;
        try {
            Dao<HidePhotos, Integer> hidePhotosDao = databaseHelper.getHidePicturesDao();
            String[] projection = {
                    MediaStore.Images.Media._ID
            };
            // Only the _ID column is projected because the code reads nothing from this cursor
            // except its row count.
            imageCursor = context.getContentResolver().query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    projection,
                    null,
                    null,
                    null
            );
            String[] projectionVideo = {
                    MediaStore.Video.Media._ID
            };
            videoCursor = context.getContentResolver().query(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    projectionVideo,
                    null,
                    null,
                    null
            );
            Dao<HideMovies, Integer> hideMoviesDao = databaseHelper.getHideMoviesDao();
            Dao<HideOthers, Integer> hideOthersDao = databaseHelper.getHideOthersDao();
            Dao<IntruderSelfie, Integer> intruderSelfieDao = databaseHelper.getIntruderSelfieDao();
            Dao<ApplicationListInfo, Integer> applicationListInfosDao = databaseHelper.getLockApplicationListInfosDao();
            databaseHelper.getTrashDao();
            Dao<HideMusic, Integer> hideMusicDao = databaseHelper.getHideMusicDao();
            // ContentResolver.query can return null, and then the total becomes 0 while the hidden
            // count still shows, giving a label such as "3 / 0".
            if (imageCursor != null) {
                // countOf returns a long, so the sum is narrowed to int before it is stored.
                photoTotal = (int) (hidePhotosDao.countOf() + imageCursor.getCount());
            } else {
                photoTotal = 0;
            }
            // The label reads hidden / total, and countOf runs again here, which issues a second
            // count query.
            photoCountText.setText(hidePhotosDao.countOf() + " / " + photoTotal);
            if (videoCursor != null) {
                videoTotal = (int) (hideMoviesDao.countOf() + videoCursor.getCount());
            } else {
                videoTotal = 0;
            }
            videoCountText.setText(hideMoviesDao.countOf() + " / " + videoTotal);
            otherCountText.setText(String.valueOf(hideOthersDao.countOf()));
            intruderCountText.setText(String.valueOf(intruderSelfieDao.countOf()));

            // Counts locked apps by filtering the islocked column for true; the label then reads
            // locked / all listed apps, for example "2 / 15".
            PreparedQuery<ApplicationListInfo> query = applicationListInfosDao.queryBuilder().where().eq("islocked", true).prepare();
            List<ApplicationListInfo> lockApplicationListInfos = applicationListInfosDao.query(query);

            appLockCountText.setText(lockApplicationListInfos.size() + " / " + applicationListInfosDao.countOf());
            musicCountText.setText(String.valueOf(hideMusicDao.countOf()));

        } catch (SQLException e) {
            // A SQLException skips the remaining label updates, so labels set before the failure
            // keep their new text and later ones keep their old text.
            e.printStackTrace();
        } finally {
            // Closing both cursors in finally releases them whether the queries succeeded or
            // threw.
            if (imageCursor != null) {
                imageCursor.close();
            }
            if (videoCursor != null) {
                videoCursor.close();
            }
        }
    }

    // Tracks the home card clicks
    public void trackHomeClick(String feature) {
        // Builds one event with a fixed category and name and puts the tapped card's label under
        // the Home Card property.
        TrackerModel mTrackerModel = new TrackerModel();
        mTrackerModel.setEvent_category("Home Click");
        mTrackerModel.setEvent_names("Home Click");
        HashMap<String, String> propertiesMap = new HashMap<>();
        propertiesMap.put("Home Card", feature);
        mTrackerModel.setEvent_properties(propertiesMap);
        // The manager is constructed with the model and not kept, so whatever it does with the
        // event happens inside its constructor.
        new AnalyticsTrackerManager(context, mTrackerModel);
    }

    // Sets click listeners for the dashboard cards
    public void setClickListeners() {
        // The photo and video cards open the same PhotoMovieActivity and differ only in the
        // boolean extra, which is false for photos and true for videos.
        photoCard.setOnClickListener(new View.OnClickListener() {
            @Override
            //Pictures Vault On click Listener
            public void onClick(View v) {
                // Tracking and navigation happen only when read storage is granted; otherwise
                // requestStoragePermissions runs, and on API 23+ it asks for storage and camera.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    trackHomeClick("Photo Hide");
                    Intent mainPhoto = new Intent(context, PhotoMovieActivity.class);
                    mainPhoto.putExtra(getString(2131886361), false);
                    // FLAG_ACTIVITY_NO_USER_ACTION keeps onUserLeaveHint from being called on the
                    // activity being left; every launch from this fragment sets it.
                    mainPhoto.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                    startActivity(mainPhoto);
                } else {
                    requestStoragePermissions();
                }
            }
        });
        videoCard.setOnClickListener(new View.OnClickListener() {
            @Override
            //Videos Vault On click Listener
            public void onClick(View v) {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    trackHomeClick("Video Hide");
                    Intent mainVideo = new Intent(context, PhotoMovieActivity.class);
                    mainVideo.putExtra(getString(2131886361), true);
                    mainVideo.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                    startActivity(mainVideo);
                } else {
                    requestStoragePermissions();
                }
            }
        });
        // The other-files card follows the same pattern: read storage permission is checked first,
        // otherwise the permission request starts.
        otherCard.setOnClickListener(new View.OnClickListener() {
            @Override
            //Other Vault On click Listener
            public void onClick(View v) {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    trackHomeClick("Other Hide");
                    Intent otherIntent = new Intent(context, OtherActivity.class);
                    otherIntent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                    startActivity(otherIntent);
                } else {
                    requestStoragePermissions();
                }
            }
        });
        // The intruder selfie card is gated on read storage permission in the same way as the
        // other vault cards.
        intruderCard.setOnClickListener(new View.OnClickListener() {
            @Override
            //Intruder Selfie Vault On click Listener
            public void onClick(View v) {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    trackHomeClick("Intruder Selfie");
                    Intent intruderIntent = new Intent(context, IntruderSelfieActivity.class);
                    intruderIntent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                    startActivity(intruderIntent);
                } else {
                    requestStoragePermissions();
                }
            }
        });
        // The music card follows the same gate: with permission it tracks and opens MusicActivity,
        // and without it the permission request starts.
        musicCard.setOnClickListener(new View.OnClickListener() {
            @Override
            //Music Vault On click Listener
            public void onClick(View v) {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    trackHomeClick("Music Hide");
                    Intent musicIntent = new Intent(context, MusicActivity.class);
                    musicIntent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                    startActivity(musicIntent);
                } else {
                    requestStoragePermissions();
                }
            }
        });
        // Routing: an empty current password opens SecureApplicationActivity with
        // SECURE_APP_ACTION, a set password with the app-hide preference on opens
        // ApplicationListActivity, and a set password with it off opens
        // DefaultApplicationLockActivity. This card checks no storage permission.
        appLockCard.setOnClickListener(new View.OnClickListener() {
            @Override
            //Application Vault On click Listener
            public void onClick(View v) {
                boolean isCurrentPasswordEmpty = contextPreferences.isCurrentPasswordEmpty();
                // The preference falls back to false when it was never stored, so a fresh install
                // with a password set goes to the default lock screen.
                boolean isAppHideEnabled = contextPreferences.getBoolean(2131886497, false);
                if (isCurrentPasswordEmpty || isAppHideEnabled) {
                    if (isCurrentPasswordEmpty) {
                        trackHomeClick("Secure App Hide");
                        Intent loginIntent = new Intent(context, SecureApplicationActivity.class);
                        loginIntent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                        loginIntent.putExtra("ACTION", Utility.SECURE_APP_ACTION);
                        startActivity(loginIntent);
                    } else if (isAppHideEnabled) {
                        trackHomeClick("App Hide");
                        Intent appListIntent = new Intent(context, ApplicationListActivity.class);
                        appListIntent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                        startActivity(appListIntent);
                    } else {
                        trackHomeClick("Secure App Hide");
                        Intent loginIntent = new Intent(context, SecureApplicationActivity.class);
                        loginIntent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                        loginIntent.putExtra("ACTION", Utility.SECURE_APP_ACTION);
                        startActivity(loginIntent);
                    }

                } else {
                    // Reached only when a password exists and the app-hide flag is off.
                    trackHomeClick("Default Application App Hide");
                    Intent defaultLockIntent = new Intent(context, DefaultApplicationLockActivity.class);
                    defaultLockIntent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                    startActivity(defaultLockIntent);
                }
            }
        });

    }

    //Views Binding
    public void bindViews(View view) {
        // Each lookup expects the inflated layout to contain that id; a missing id leaves the
        // field null, and later calls on it would throw.
        snackbarAnchor = view.findViewById(R.id.homeSnackBar);
        appLockCard = view.findViewById(R.id.appLockCard);
        videoCard = view.findViewById(R.id.videoCard);
        photoCard = view.findViewById(R.id.photoCard);
        intruderCard = view.findViewById(R.id.intruderCard);
        otherCard = view.findViewById(R.id.OtherCard);
        musicCard = view.findViewById(R.id.musicCard);
        // The shrink-on-press effect is applied to the six cards only, not to their count labels.
        ClickShrinkEffectKt.applyClickShrink(appLockCard);
        ClickShrinkEffectKt.applyClickShrink(videoCard);
        ClickShrinkEffectKt.applyClickShrink(photoCard);
        ClickShrinkEffectKt.applyClickShrink(intruderCard);
        ClickShrinkEffectKt.applyClickShrink(otherCard);
        ClickShrinkEffectKt.applyClickShrink(musicCard);
        photoCountText = view.findViewById(R.id.picturesCount);
        videoCountText = view.findViewById(R.id.videosCount);
        appLockCountText = view.findViewById(R.id.appLockCount);
        intruderCountText = view.findViewById(R.id.intruderCount);
        otherCountText = view.findViewById(R.id.otherCount);
        musicCountText = view.findViewById(R.id.musicCount);
        // The helper must be fetched before the count refresh below, because updateCounts takes
        // every DAO from it.
        databaseHelper = Utility.getDatabaseHelper(context);
        adContainer = view.findViewById(R.id.adContainer);
        if (databaseHelper.isOpen()) {
            if (databaseHelper != null) {
                // Counts are filled at bind time only when read storage is granted, because
                // updateCounts queries MediaStore.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    updateCounts();
                }
            }
        }
    }

    //Creating Option Menu to show the options
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Items from this menu reach onOptionsItemSelected, which handles the settings and rateUs
        // ids.
        inflater.inflate(2131623943, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the root element's layout parameters are not resolved
        // against a container.
        rootView = inflater.inflate(2131558542, null);
        // context must be set before bindViews and setClickListeners, since both read it right
        // away.
        context = getActivity();
        activityPreferences = new PreferenceUtils(context);
        contextPreferences = new PreferenceUtils(context);
        adsHelper = new MaxUtil(context);
        // Without setHasOptionsMenu(true), the fragment's onCreateOptionsMenu and
        // onOptionsItemSelected would not be called.
        this.setHasOptionsMenu(true);
        bindViews(rootView);
        // The banner shows when the stored flag is true or was never saved, since the default
        // passed here is true.
        if (activityPreferences.getBoolean(2131886391, true)) {
            adsHelper.showBanner(adContainer, 1, 0);
        }
        setClickListeners();
        // getAdsSetup runs only when the host is MainActivity; any other host skips it.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).getAdsSetup();
        }
        // Sets the static flag on MainActivity every time this view is created.
        MainActivity.appLockEnabled = true;
        return rootView;
    }

    //On option items selection listener
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The settings and rateUs items return true to mark the event as consumed; any other id
        // falls through to the superclass.
        if (itemId == R.id.settings) {
            Intent settingsIntent = new Intent(context, SettingsActivity.class);
            settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
            startActivity(settingsIntent);
            return true;
        } else if (itemId == R.id.rateUs) {
            Utility.rateApp(context, 2131886157);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    //On Storage Permission result Handling
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResult) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResult);
        // Only request code 800 with a non-empty result array is handled; other codes pass through
        // without action.
        if (requestCode == 800 && grantResult.length > 0) {
            Map<String, Integer> perms = new HashMap<>();
            // READ_EXTERNAL_STORAGE is seeded as granted, so if the result arrays leave it out,
            // the counts are refreshed and no denial toast is shown.
            perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
            // Results overwrite the seeded entry by permission name, pairing permissions[i] with
            // grantResult[i]; if READ_EXTERNAL_STORAGE comes back as -1, the toast shows instead
            // of a refresh.
            for (int i = 0; i < permissions.length; i++) {
                perms.put(permissions[i], grantResult[i]);
            }
            if (perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                updateCounts();
            } else {
                Toast.makeText(context, "Permission is Denied", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on resume makes the counts reflect changes made while another activity was in
        // front, provided read storage is still granted.
        if (databaseHelper.isOpen()) {
            if (databaseHelper != null) {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    updateCounts();
                }
            }
        }
    }

}
