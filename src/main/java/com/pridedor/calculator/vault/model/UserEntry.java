package com.pridedor.calculator.vault.model;

import androidx.annotation.Keep;

/**
 * The registered user, stored as JSON in the preferences.
 */
@Keep
public class UserEntry {

    /**
     * Gson writes and reads this under the field name userID.
     */
    private String userID;

    public UserEntry(String userID) {
        this.userID = userID;
    }

    public String getUserID() {
        return userID;
    }
}
