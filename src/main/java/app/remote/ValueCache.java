/*
 * Holds a nullable value under the object's own monitor and lets coroutines suspend until it
 * becomes non-null. awaitValue returns the current value at once, or registers a ValueCallback in
 * waiters; a non-null setValue resumes all registered waiters and empties the set, while null only
 * clears the value.
 */
package app.remote;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.Continuation;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import reflection.support.LambdaBase;

import kotlinx.coroutines.CancellableContinuationImpl;

public final class ValueCache<T> {
    public T value;
    /**
     * Insertion-ordered, so waiters are resumed in the order they started waiting.
     */
    public final Set<ValueListener<T>> waiters = new LinkedHashSet();

    public interface ValueListener<T> {
        void onValue(T value);
    }

    // Suspends until a non-null value is set.
    public final Object awaitValue(Continuation<? super T> continuation) {
        Continuation<?> intercepted = IntrinsicsKt.intercepted(continuation);
        CancellableContinuationImpl cancellable = new CancellableContinuationImpl(intercepted, 1);
        cancellable.initCancellability();
        ValueCallback listener = new ValueCallback(cancellable);
        // If the caller is cancelled while waiting, its callback is dropped from waiters so a
        // later setValue will not resume it.
        cancellable.invokeOnCancellation(new RemoveListener(listener));
        // The null check and registration share the lock with setValue, so a value set in between
        // cannot be missed.
        synchronized (this) {
            T value = this.value;
            if (value == null) {
                this.waiters.add(listener);
            } else {
                cancellable.resumeWith(value);
            }
        }
        // Gives the suspension marker while waiting, or the value directly when resumeWith already
        // ran above.
        return cancellable.getResult();
    }

    final class RemoveListener extends LambdaBase<Unit> implements Function1<Throwable, Unit> {
        public final ValueCallback callback;

        RemoveListener(ValueCallback valueCallback) {
            super(1);
            this.callback = valueCallback;
        }

        @Override
        public final Unit invoke(Throwable cause) {
            synchronized (ValueCache.this) {
                // Taking the same lock as setValue keeps removal from changing waiters during its
                // iteration.
                ValueCache.this.waiters.remove(this.callback);
            }
            return Unit.INSTANCE;
        }
    }

    public final void setValue(T value) {
        synchronized (this) {
            this.value = value;
            if (value != null) {
                Iterator<ValueListener<T>> it = this.waiters.iterator();
                while (it.hasNext()) {
                    it.next().onValue(value);
                }
                // Emptied after notifying, so each waiter is resumed exactly once; a later null
                // setValue finds nothing to resume.
                this.waiters.clear();
            }
        }
    }
}
