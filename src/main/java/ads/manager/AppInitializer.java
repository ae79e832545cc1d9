package ads.manager;

public final class AppInitializer  extends pa.i_2 implements oa.a_2 {
    public static final AppInitializer INSTANCE =  new AppInitializer();

    @Override
    public Object b() {
        // Supplies the value for AppContext.lazyInstance. app is left unset.
        return new AppContext((b6.b_2)null);
    }

    public AppInitializer() {
        super(0);
    }
}
