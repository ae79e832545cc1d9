package app.remote;

import kotlin.Unit;

import oa.l_2;

import reflection.support.i_2;

import app.channel.b_2;

/**
 * Shared stateless function that forwards each connection flag to RemoteManager.connectedState.
 */
public final class ConnectedSetter extends i_2 implements l_2<Boolean, Unit> {
    public static final ConnectedSetter INSTANCE = new ConnectedSetter();

    public ConnectedSetter() {
        super(1);
    }

    @Override
    public final Unit o(Boolean bool) {
        ((b_2) RemoteManager.connectedState).e(Boolean.valueOf(bool.booleanValue()));
        return Unit.INSTANCE;
    }
}
