// Stand-in for FirebaseApp (unserved SDK): the default app over the process's Application.
package com.google.firebase;

import android.content.Context;

public final class FirebaseApp {
    private static FirebaseApp defaultApp;
    private final Context applicationContext;

    private FirebaseApp(Context context) {
        this.applicationContext = context;
    }

    /**
     * Makes the default app on first call, where the real getInstance throws IllegalStateException
     * if the default app was never initialized.
     */
    public static synchronized FirebaseApp getInstance() {
        if (defaultApp == null) {
            defaultApp = new FirebaseApp(currentApplication());
        }
        return defaultApp;
    }

    public Context getApplicationContext() {
        return this.applicationContext;
    }

    /** The stand-in app is never deleted. */
    public void checkNotDeleted() {
        if (this != defaultApp) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }

    public String getPersistenceKey() {
        return "[DEFAULT]";
    }

    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
