// Stand-in for Firebase Remote Config settings: the stand-in reads its file on every fetch, so no setting is kept.
package com.google.firebase.remoteconfig;

/** Remote config settings. */
public class FirebaseRemoteConfigSettings {

    public static class Builder {

        public Builder setMinimumFetchIntervalInSeconds(long duration) {
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
