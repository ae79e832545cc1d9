/*
 * Zero-argument function object that builds the one AppContext instance for its lazy holder.
 */
package ads.manager;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AppInitializer  extends reflection.support.LambdaBase implements kotlin.jvm.functions.Function0 {
    public static final AppInitializer INSTANCE =  new AppInitializer();

    @Override
    public Object invoke() {
        return new AppContext((DefaultConstructorMarker)null);
    }

    public AppInitializer() {
        super(0);
    }
}
