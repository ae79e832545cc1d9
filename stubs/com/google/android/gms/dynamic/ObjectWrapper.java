// Stand-in for Play services' ObjectWrapper (unserved SDK), as the Google Mobile Ads SDK uses it: holds one value.
package com.google.android.gms.dynamic;

public final class ObjectWrapper<T> {
    public final T value;

    public ObjectWrapper(T value) {
        this.value = value;
    }
}
