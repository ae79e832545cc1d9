/*
 * Saved state of RemoteManager.watch while it is suspended, with label, result and savedValue kept
 * across suspensions. On resumption invokeSuspend stores the incoming result, sets the top bit of
 * label to mark the call as a resumption, and re-enters watch with this same object.
 */
package app.remote;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// Continuation state of RemoteManager.run
@DebugMetadata(c = "com.zalrira.sweetvpn.remote.Remote", f = "Remote.kt", l = 29, m = "run")
public final class RunContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public Object savedValue;
    public final RemoteManager owner;

    public RunContinuation(RemoteManager remoteManager, Continuation<? super RunContinuation> completion) {
        super((Continuation) completion);
        this.owner = remoteManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.watch(this);
    }
}
