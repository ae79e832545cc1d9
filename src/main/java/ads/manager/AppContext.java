/*
 * Process-wide holder for the Application, created lazily on first getInstance through
 * AppInitializer. The app field has to be assigned before getApplication is called, otherwise that
 * call throws.
 */
package ads.manager;

import android.app.Application;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AppContext {
    public static final Companion Companion = new Companion(null);
    public static final Lazy<AppContext> lazyInstance = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, AppInitializer.INSTANCE);

    /**
     * Starts as null; getApplication enforces that something has set it first.
     */
    public Application app;
    public final String appId = "your-project-id";

    public AppContext(DefaultConstructorMarker marker) {
    }

    public AppContext() {
    }

    public final Application getApplication() {
        Application app = this.app;
        if (app == null) {
            // Throws an UninitializedPropertyAccessException naming "app", so reading before
            // assignment fails at once rather than returning null.
            Intrinsics.throwUninitializedPropertyAccessException("app");
            throw null;
        }

        return app;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        public final AppContext getInstance() {
            // Thread-safe lazy creation means every caller gets the same instance whose app was
            // set.
            return AppContext.lazyInstance.getValue();
        }
    }
}
