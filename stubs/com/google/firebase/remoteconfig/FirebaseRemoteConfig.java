// Stand-in for Firebase Remote Config: values come from the local JSON file named by the
// system property "remoteconfig.file"; no server is reached.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

/** Remote config read from a JSON object of key -> value. */
public class FirebaseRemoteConfig {

    private static final String FILE_PROPERTY = "remoteconfig.file";

    private static final Pattern TRUE_PATTERN = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);

    private static FirebaseRemoteConfig instance;

    private Map<String, String> activeValues = new HashMap<>();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /**
     * The settings are ignored in this stub, so no minimum fetch interval ever limits
     * fetchAndActivate. In Firebase, setMinimumFetchIntervalInSeconds limits how often a fetch
     * goes to the server.
     */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    /**
     * Reads the file and activates its values; fails when there is no readable file. The result
     * tells whether the active values changed.
     */
    public Task<Boolean> fetchAndActivate() {
        try {
            return Tasks.forResult(activate(readValues()));
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    public synchronized String getString(String key) {
        String value = activeValues.get(key);
        return value == null ? "" : value;
    }

    public synchronized boolean getBoolean(String key) {
        String value = activeValues.get(key);
        return value != null && TRUE_PATTERN.matcher(value).matches();
    }

    private synchronized boolean activate(Map<String, String> values) {
        boolean changed = !values.equals(activeValues);
        activeValues = values;
        return changed;
    }

    private static Map<String, String> readValues() throws Exception {
        String path = System.getProperty(FILE_PROPERTY);
        if (path == null) {
            throw new Exception("Remote config fetch failed: system property " + FILE_PROPERTY + " is not set");
        }
        String json = new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
        JsonObject object = JsonParser.parseString(json).getAsJsonObject();
        Map<String, String> values = new HashMap<>();
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            JsonElement value = entry.getValue();
            if (value.isJsonPrimitive()) {
                values.put(entry.getKey(), value.getAsString());
            } else if (!value.isJsonNull()) {
                values.put(entry.getKey(), value.toString());
            }
        }
        return values;
    }
}
