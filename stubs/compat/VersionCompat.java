// Shim for an obfuscated AndroidX compat holder: device-protected storage via androidx.core's ContextCompat.
package compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class VersionCompat {
    public static final VersionCompat INSTANCE = new VersionCompat();

    public static final class StorageCompat {
        public static Context toDeviceStorageContext(Context context) {
            return ContextCompat.createDeviceProtectedStorageContext(context);
        }
    }
}
