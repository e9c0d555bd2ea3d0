package com.pridedor.calculator.vault.utils.inappUpdater;

/**
 * Constants for in-app updates.
 */
public class Constants {

    /**
     * InAppUpdateManager starts an update flow only in FLEXIBLE mode.
     */
    public enum UpdateMode {
        FLEXIBLE,
        IMMEDIATE
    }
}
