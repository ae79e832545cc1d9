/*
 * Contract for running a suspending block that is handed a StateListener for the session's events.
 */
package app.remote.callback;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public interface RemoteSession {
    Object withSession(Function2<? super StateListener, ? super Continuation<? super Unit>, ?> block, Continuation<? super Unit> continuation);
}
