package app.heartbeat;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.heartbeatinfo.HeartBeatConsumer;
import com.google.firebase.platforminfo.UserAgentPublisher;

public final class HeartBeatRegistrar  implements ComponentFactory   {
    public static final HeartBeatRegistrar INSTANCE =  new HeartBeatRegistrar();

    @Override
    public final Object create(ComponentContainer container) {
        // Builds the controller from the container: context, the persistence key from FirebaseApp's
        // getPersistenceKey(), the consumer set and the agent provider.
        return new HeartBeatController(container.get(Context.class), container.get(FirebaseApp.class).getPersistenceKey(), container.setOf(HeartBeatConsumer.class), container.getProvider(UserAgentPublisher.class));
    }
}
