/*
 * Forwards each connection flag it is called with into RemoteManager.connectedState, blocking the
 * caller until that channel accepts or closes; INSTANCE serves as a shared Boolean callback.
 */
package app.remote;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import reflection.support.LambdaBase;



public final class ConnectedSetter extends LambdaBase<Unit> implements Function1<Boolean, Unit> {
    public static final ConnectedSetter INSTANCE = new ConnectedSetter();

    public ConnectedSetter() {
        super(1);
    }

    @Override
    public final Unit invoke(Boolean connected) {
        kotlinx.coroutines.channels.ChannelsKt.trySendBlocking(RemoteManager.connectedState, connected);
        return Unit.INSTANCE;
    }
}
