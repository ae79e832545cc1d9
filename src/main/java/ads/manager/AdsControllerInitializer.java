package ads.manager;

public final class AdsControllerInitializer  extends pa.i_2 implements oa.a_2 {
    public static final AdsControllerInitializer INSTANCE =  new AdsControllerInitializer();

    @Override
    public Object b() {
        // Supplies the value for AdsController.lazyInstance through the marker constructor.
        return new AdsController((b6.b_2)null);
    }

    public AdsControllerInitializer() {
        super(0);
    }
}
