// Stand-in for Firebase Remote Config: the classpath file /remote_config.properties is "the server".
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;

import java.io.InputStream;
import java.util.Properties;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();
    private volatile Properties fetched;
    private volatile Properties active = new Properties();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    // cacheSeconds is ignored: every fetch reads the file.
    public Task fetch(long cacheSeconds) {
        try (InputStream in = FirebaseRemoteConfig.class.getResourceAsStream("/remote_config.properties")) {
            Properties p = new Properties();
            p.load(in);
            fetched = p;
            return new Task(true);
        } catch (Exception e) { // missing file = fetch failed
            return new Task(false);
        }
    }

    public boolean activateFetched() {
        Properties p = fetched;
        if (p == null) return false;
        active = p;
        fetched = null;
        return true;
    }

    public boolean getBoolean(String key) {
        // Only "true" counts here; Remote Config also takes "1", "yes" or "on".
        return Boolean.parseBoolean(active.getProperty(key));
    }

    public long getLong(String key) {
        // Non-numeric text throws here, where Remote Config returns 0.
        return Long.parseLong(active.getProperty(key, "0").trim());
    }
}
