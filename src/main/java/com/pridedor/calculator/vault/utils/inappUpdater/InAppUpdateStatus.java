package com.pridedor.calculator.vault.utils.inappUpdater;

import com.google.android.play.core.install.model.InstallStatus;

/**
 * The latest install status reported for an in-app update.
 */
public class InAppUpdateStatus {

    private final int installStatus;

    public InAppUpdateStatus(int installStatus) {
        this.installStatus = installStatus;
    }

    /**
     * Only InstallStatus.DOWNLOADED counts; every other code, known or not, returns false.
     */
    public boolean isDownloaded() {
        return installStatus == InstallStatus.DOWNLOADED;
    }
}
