// Stand-in for the GMS Task API's Task (unserved SDK): completes once with a result or an exception; complete
// listeners are posted to the main Looper (a listener tied to a destroyed Activity is dropped).
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Task<T> {
    private boolean complete;
    private T result;
    private Exception exception;
    private final List<Runnable> pending = new ArrayList<>();

    public synchronized boolean isComplete() {
        return this.complete;
    }

    public synchronized boolean isSuccessful() {
        return this.complete && this.exception == null;
    }

    public synchronized T getResult() {
        if (!this.complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (this.exception != null) {
            throw new RuntimeException(this.exception);
        }
        return this.result;
    }

    public synchronized Exception getException() {
        return this.exception;
    }

    public Task<T> addOnCompleteListener(Activity activity, OnCompleteListener<T> listener) {
        Runnable delivery = () -> {
            if (activity == null || !activity.isDestroyed()) {
                listener.onComplete(this);
            }
        };
        synchronized (this) {
            if (!this.complete) {
                this.pending.add(delivery);
                return this;
            }
        }
        post(delivery);
        return this;
    }

    /** Completes with a value; false if already complete. */
    public boolean setResult(T value) {
        return complete(value, null);
    }

    /** Completes with a failure; false if already complete. */
    public boolean setException(Exception error) {
        return complete(null, error);
    }

    private boolean complete(T value, Exception error) {
        List<Runnable> deliveries;
        synchronized (this) {
            if (this.complete) {
                return false;
            }
            this.complete = true;
            this.result = value;
            this.exception = error;
            deliveries = new ArrayList<>(this.pending);
            this.pending.clear();
            notifyAll();
        }
        for (Runnable delivery : deliveries) {
            post(delivery);
        }
        return true;
    }

    private static void post(Runnable delivery) {
        new Handler(Looper.getMainLooper()).post(delivery);
    }
}
