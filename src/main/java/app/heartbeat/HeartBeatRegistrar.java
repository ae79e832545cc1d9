package app.heartbeat;

import android.content.Context;

public final class HeartBeatRegistrar  implements k7.e_2   {
    public static final HeartBeatRegistrar INSTANCE =  new HeartBeatRegistrar();

    @Override
    public final Object a(k7.c_2 container) {
        // Builds the controller from the container: context, the persistence key from d7.d_2's
        // c(), the listener set and the agent provider.
        return new HeartBeatController(container.g(Context.class), container.g(d7.d_2.class).c(), container.n(HeartBeatListener.class), container.z(c8.h_2.class));
    }
}
