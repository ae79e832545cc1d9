/*
 * Keeps the suspended state of ProfileWorker.run between resumptions, with label and the I$0 and
 * L$ fields holding saved progress. invokeSuspend stores the resumed value in result, sets label's
 * sign bit, then calls run again with this object as the continuation.
 */
package app.service;

import com.zalrira.sweet.service.ProfileWorker;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * Suspended state of ProfileWorker's run.
 */
@DebugMetadata(c = "com.zalrira.sweet.service.ProfileWorker", f = "ProfileWorker.kt", l = {80, 84, 187, 187}, m = "run")
public final class ProfileWorkerRunContinuation extends ContinuationImpl {
    public int I$0;
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public int label;
    public Object result;
    public final ProfileWorker worker;

    public ProfileWorkerRunContinuation(ProfileWorker profileWorker, Continuation<Object> continuation) {
        super(continuation);
        this.worker = profileWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ProfileWorker.run(this.worker, null, this);
    }
}
