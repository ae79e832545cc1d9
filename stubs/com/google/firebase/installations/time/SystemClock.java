// Stand-in for Firebase Installations' com.google.firebase.installations.time.SystemClock (unserved SDK):
// only the shared instance holder the code uses; the time itself is read from System.currentTimeMillis().
package com.google.firebase.installations.time;

public final class SystemClock {
    public static SystemClock singleton;

    public SystemClock() {
    }
}
