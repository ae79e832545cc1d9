package startup;

import app.remote.RemoteLaunchCoroutineKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * The app-start coroutine: runs RemoteManager's bind loop for the life of the process.
 */
public final class StartupJob implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public StartupJob(Continuation<?> completion) {
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return RemoteLaunchCoroutineKt.RemoteLaunchCoroutine(scope, continuation);
    }
}
