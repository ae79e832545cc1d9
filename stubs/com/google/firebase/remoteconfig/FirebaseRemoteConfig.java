// Stand-in for Firebase Remote Config (unserved SDK; no server): serves the in-app defaults read from an XML
// resource (<defaultsMap><entry><key/><value/></entry></defaultsMap>); fetchAndActivate activates them.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;

import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

public final class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    public final Context context;
    public FirebaseRemoteConfigSettings settings;
    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();

    private FirebaseRemoteConfig(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig(FirebaseApp.getInstance().getApplicationContext());
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    /**
     * Parses and stores the defaults before returning an already completed task; the real SDK
     * stores them asynchronously.
     */
    public Task<Void> setDefaultsAsync(int xmlResId) {
        Task<Void> task = new Task<>();
        try {
            if (this.context == null) {
                throw new IllegalStateException("No application context");
            }
            Map<String, String> parsed = new HashMap<>();
            XmlResourceParser parser = this.context.getResources().getXml(xmlResId);
            try {
                String tag = null;
                String key = null;
                String value = null;
                for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                    if (event == XmlPullParser.START_TAG) {
                        tag = parser.getName();
                    } else if (event == XmlPullParser.END_TAG) {
                        if ("entry".equals(parser.getName()) && key != null && value != null) {
                            parsed.put(key, value);
                        }
                        if ("entry".equals(parser.getName())) {
                            key = null;
                            value = null;
                        }
                        tag = null;
                    } else if (event == XmlPullParser.TEXT && tag != null) {
                        if ("key".equals(tag)) {
                            key = parser.getText().trim();
                        } else if ("value".equals(tag)) {
                            value = parser.getText().trim();
                        }
                    }
                }
            } finally {
                parser.close();
            }
            synchronized (this) {
                this.defaults.putAll(parsed);
            }
            task.setResult(null);
        } catch (Exception e) {
            task.setException(e);
        }
        return task;
    }

    /**
     * Copies the defaults into the active set and reports true without any fetch; the real call
     * fetches server values and reports whether activation changed anything.
     */
    public Task<Boolean> fetchAndActivate() {
        synchronized (this) {
            this.active.clear();
            this.active.putAll(this.defaults);
        }
        return Tasks.forResult(Boolean.TRUE);
    }

    public synchronized long getLong(String key) {
        String value = this.active.containsKey(key) ? this.active.get(key) : this.defaults.get(key);
        if (value == null) {
            return 0L;
        }
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
