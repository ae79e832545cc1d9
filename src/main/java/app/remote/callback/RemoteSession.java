package app.remote.callback;

import ga.d_2;

import kotlin.Unit;

import oa.p_2;

public interface RemoteSession {
    /**
     * Suspending call: block gets a StateListener plus its own continuation.
     */
    Object withSession(p_2<? super StateListener, ? super d_2<? super Unit>, ?> block, d_2<? super Unit> continuation);
}
