/*
 * Wraps Play Core's AppUpdateManager behind a chained builder. builder() creates it and registers
 * the install-state listener at once; resumeUpdates, mode and handler then set options, and
 * checkForAppUpdate asks Play for update info. When resumeUpdates is on, a finished download is
 * reported as DOWNLOADED; otherwise a flexible update starts if one is available and allowed.
 * Install progress reaches the handler through the listener, and completeUpdate installs a
 * downloaded update.
 */
package com.pridedor.calculator.vault.utils.inappUpdater;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

/**
 * Checks Google Play for a newer version and runs a flexible in-app update, reporting its
 * progress to the handler.
 */
public class InAppUpdateManager {

    private final Activity activity;
    private final int requestCode;
    private final AppUpdateManager appUpdateManager;
    private boolean resumeUpdates = true;
    /**
     * Only FLEXIBLE starts a flow in checkForAppUpdate; with IMMEDIATE, nothing is started.
     */
    private Constants.UpdateMode mode = Constants.UpdateMode.FLEXIBLE;
    /**
     * Must be set before checkForAppUpdate runs or any install state arrives, because both paths
     * call it without a null check.
     */
    private InAppUpdateHandler handler;

    private final InstallStateUpdatedListener installStateUpdatedListener = new InstallStateUpdatedListener() {
        @Override
        public void onStateUpdate(InstallState state) {
            handler.onInAppUpdateStatus(new InAppUpdateStatus(state.installStatus()));
        }
    };

    private InAppUpdateManager(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.appUpdateManager = AppUpdateManagerFactory.create(activity);
        // Registered at construction, so install states can arrive even before handler() is
        // called.
        appUpdateManager.registerListener(installStateUpdatedListener);
    }

    public static InAppUpdateManager builder(Activity activity, int requestCode) {
        return new InAppUpdateManager(activity, requestCode);
    }

    public InAppUpdateManager resumeUpdates(boolean resumeUpdates) {
        this.resumeUpdates = resumeUpdates;
        return this;
    }

    public InAppUpdateManager mode(Constants.UpdateMode mode) {
        this.mode = mode;
        return this;
    }

    public InAppUpdateManager handler(InAppUpdateHandler handler) {
        this.handler = handler;
        return this;
    }

    public void checkForAppUpdate() {
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
            @Override
            public void onSuccess(AppUpdateInfo appUpdateInfo) {
                // A download finished earlier is reported so the caller can call completeUpdate
                // instead of starting a new flow.
                if (resumeUpdates && appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                    handler.onInAppUpdateStatus(new InAppUpdateStatus(appUpdateInfo.installStatus()));
                    return;
                }
                if (mode == Constants.UpdateMode.FLEXIBLE
                        && appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                        && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                    try {
                        // Play shows its update dialog, and the outcome comes back to the
                        // activity's onActivityResult under requestCode.
                        appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, activity, requestCode);
                    } catch (IntentSender.SendIntentException e) {
                        handler.onInAppUpdateError(requestCode, e);
                    }
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // A failure to fetch update info reaches the same error callback, with requestCode
                // as the code.
                handler.onInAppUpdateError(requestCode, e);
            }
        });
    }

    public void completeUpdate() {
        // Installs the downloaded update; Play restarts the app to do so.
        appUpdateManager.completeUpdate();
    }

    public interface InAppUpdateHandler {
        void onInAppUpdateError(int code, Throwable error);

        void onInAppUpdateStatus(InAppUpdateStatus status);
    }
}
