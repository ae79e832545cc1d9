/*
 * Adapts a cancellable continuation to ValueCache.ValueListener, so a non-null setValue resumes a
 * suspended awaitValue caller with that value.
 */
package app.remote;

import kotlinx.coroutines.CancellableContinuation;

public final class ValueCallback implements ValueCache.ValueListener {
    public final CancellableContinuation<Object> cancellable;

    public ValueCallback(CancellableContinuation<Object> cancellable) {
        this.cancellable = cancellable;
    }

    @Override
    public void onValue(Object obj) {
        this.cancellable.resumeWith(obj);
    }
}
