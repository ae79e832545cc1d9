/*
 * Holds a single shared AdsController, created on first access by AdsControllerInitializer and
 * returned by Companion.getInstance.
 */
package ads.manager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AdsController {
    public static final Companion Companion = new Companion(null);
    /**
     * SYNCHRONIZED mode runs the initializer once even when several threads call getInstance at
     * the same moment.
     */
    public static final Lazy<AdsController> lazyInstance = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, AdsControllerInitializer.INSTANCE);

    public AdsController(DefaultConstructorMarker marker) {
    }

    public AdsController() {
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        public final AdsController getInstance() {
            return AdsController.lazyInstance.getValue();
        }
    }
}
