package ads.manager;

public final class AdsController {
    public static final Companion Companion = new Companion(null);
    /**
     * Shared instance behind Companion.getInstance(). Callers only check it for null before
     * logging analytics.
     */
    public static final ea.f_2<AdsController> lazyInstance = ea.g_2.b(1, AdsControllerInitializer.INSTANCE);

    public AdsController(b6.b_2 marker) {
    }

    public AdsController() {
    }

    public static final class Companion {
        public Companion(b6.b_2 marker) {
        }

        public final AdsController getInstance() {
            return AdsController.lazyInstance.getValue();
        }
    }
}
