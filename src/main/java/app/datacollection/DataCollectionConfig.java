/*
 * Opens a preferences file for a given persistence key and works out whether data collection
 * starts enabled. The constructor first settles which context to use, then opens the prefs file
 * and stores the publisher, and only then calls isDefaultEnabled, which reads both the context and
 * the prefs. That lookup checks, in order, a value stored in prefs, then the app's manifest
 * metadata, then falls back to true.
 */
package app.datacollection;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.google.firebase.events.Publisher;

public class DataCollectionConfig {
    public final Context context;
    public final Publisher publisher;
    public boolean enabled;
    public final SharedPreferences prefs;

    public DataCollectionConfig(Context context, String persistenceKey, Publisher publisher) {
        // On API 24 and above, prefs are opened through the context that ContextCompat returns
        // instead of the one passed in.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context = ContextCompat.createDeviceProtectedStorageContext(context);
        }
        this.context = context;
        // The file name includes persistenceKey, so each key gets its own prefs file.
        this.prefs = context.getSharedPreferences("com.google.firebase.common.prefs:" + persistenceKey, Context.MODE_PRIVATE);
        this.publisher = publisher;
        // This call must stay after context and prefs are assigned, since isDefaultEnabled
        // dereferences both.
        this.enabled = isDefaultEnabled();
    }

    private boolean isDefaultEnabled() {
        boolean z = true;
        // A value already stored in prefs wins over the manifest, so the metadata is only
        // consulted when the key was never written.
        if (this.prefs.contains("firebase_data_collection_default_enabled")) {
            return this.prefs.getBoolean("firebase_data_collection_default_enabled", true);
        }
        try {
            PackageManager packageManager = this.context.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(this.context.getPackageName(), 128);
                if (applicationInfo != null) {
                    Bundle metaData = applicationInfo.metaData;
                    // When metaData is null or lacks the key, z keeps its initial true.
                    if (metaData != null && metaData.containsKey("firebase_data_collection_default_enabled")) {
                        z = applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                    }
                }
            }
            return z;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, collection defaults to enabled, the same as when no
            // setting exists.
            return true;
        }
    }
}
