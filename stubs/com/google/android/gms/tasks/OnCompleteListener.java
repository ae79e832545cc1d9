// Stand-in for the GMS Task API's OnCompleteListener (unserved SDK): called once a Task completes.
package com.google.android.gms.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
