// Stand-in for Firebase's analytics holder (Firebase.analytics, unserved SDK): the shared instance and its lock.
package j7;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class a_2 {
    public static volatile FirebaseAnalytics a;
    public static final Object b = new Object();
}
