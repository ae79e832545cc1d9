package ads.manager;

public final class AdsControllerInitializer  extends reflection.support.LambdaBase implements kotlin.jvm.functions.Function0 {
    public static final AdsControllerInitializer INSTANCE =  new AdsControllerInitializer();

    @Override
    public Object invoke() {
        // Supplies the value for AdsController.lazyInstance through the marker constructor.
        return new AdsController((b6.b_2)null);
    }

    public AdsControllerInitializer() {
        super(0);
    }
}
