/*
 * Zero-argument function object that the lazy holder in AdsController calls to build its only
 * instance.
 */
package ads.manager;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AdsControllerInitializer  extends reflection.support.LambdaBase implements kotlin.jvm.functions.Function0 {
    public static final AdsControllerInitializer INSTANCE =  new AdsControllerInitializer();

    @Override
    public Object invoke() {
        return new AdsController((DefaultConstructorMarker)null);
    }

    public AdsControllerInitializer() {
        // Passes 0 as the function's arity, matching a lambda with no parameters.
        super(0);
    }
}
