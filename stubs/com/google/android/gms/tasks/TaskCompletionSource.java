// Stand-in for the GMS Task API's TaskCompletionSource (unserved SDK).
package com.google.android.gms.tasks;

public final class TaskCompletionSource<T> {
    private final Task<T> task = new Task<>();

    public Task<T> getTask() {
        return this.task;
    }

    /** A second result is ignored. */
    public void trySetResult(T value) {
        this.task.setResult(value);
    }
}
