// Stand-in for FirebaseApp (unserved SDK): the default app over the process's Application.
package d7;

import android.content.Context;

public final class d_2 {
    private static d_2 defaultApp;
    public final Context a;

    private d_2(Context context) {
        this.a = context;
    }

    public static synchronized d_2 b() {
        if (defaultApp == null) {
            defaultApp = new d_2(currentApplication());
        }
        return defaultApp;
    }

    /** checkNotDeleted: the stand-in app is never deleted. */
    public void a() {
        if (this != defaultApp) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }

    /** Persistence key. */
    public String c() {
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
