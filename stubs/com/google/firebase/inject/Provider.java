// Stand-in for Firebase's Provider interface (unserved SDK).
package com.google.firebase.inject;

public interface Provider<T> {
    T get();
}
