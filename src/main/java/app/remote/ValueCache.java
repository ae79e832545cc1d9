package app.remote;

import app.coroutines.context.k_2;

import ga.d_2;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.Unit;

import oa.l_2;

import reflection.support.i_2;

import xa.j_2;

/**
 * Holds one nullable value; awaitValue callers suspend until a non-null value is set.
 */
public final class ValueCache<T> {
    public T value;
    public final Set<ValueListener<T>> waiters = new LinkedHashSet();

    public interface ValueListener<T> {
        void onValue(T t);
    }

    // Suspends until a non-null value is set.
    public final Object awaitValue(d_2<? super T> continuation) {
        d_2<?> intercepted = k_2.k(continuation);
        j_2 cancellable = new j_2(intercepted, 1);
        cancellable.t();
        ValueCallback listener = new ValueCallback(cancellable);
        // Cancellation removes this waiter, so a cancelled call is never resumed later.
        cancellable.x(new RemoveListener(listener));
        // The check and registration share the lock with setValue, so a value set in between is
        // not missed.
        synchronized (this) {
            T t = this.value;
            if (t == null) {
                this.waiters.add(listener);
            } else {
                cancellable.i(t);
            }
        }
        return cancellable.s();
    }

    final class RemoveListener extends i_2 implements l_2<Throwable, Unit> {
        public final ValueCallback callback;

        RemoveListener(ValueCallback valueCallback) {
            super(1);
            this.callback = valueCallback;
        }

        @Override
        public final Unit o(Throwable th) {
            synchronized (ValueCache.this) {
                ValueCache.this.waiters.remove(this.callback);
            }
            return Unit.INSTANCE;
        }
    }

    public final void setValue(T t) {
        synchronized (this) {
            this.value = t;
            // Setting null keeps pending waiters; the next non-null value resumes them in arrival
            // order.
            if (t != null) {
                Iterator<ValueListener<T>> it = this.waiters.iterator();
                while (it.hasNext()) {
                    it.next().onValue(t);
                }
                this.waiters.clear();
            }
        }
    }
}
