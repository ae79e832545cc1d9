package app.remote;

import ga.d_2;

import ia.c_2;
import ia.e_2;

// Continuation state of RemoteManager.run
@e_2(c = "com.zalrira.sweetvpn.remote.Remote", f = "Remote.kt", l = 29, m = "run")
public final class RunContinuation extends c_2 {
    public int label;
    public Object result;
    public Object savedValue;
    public final RemoteManager owner;

    public RunContinuation(RemoteManager remoteManager, d_2<? super RunContinuation> completion) {
        super((d_2) completion);
        this.owner = remoteManager;
    }

    @Override
    public final Object j(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, then re-enters run with this object holding the result.
        this.label |= Integer.MIN_VALUE;
        return RemoteManager.run(this.owner, this);
    }
}
