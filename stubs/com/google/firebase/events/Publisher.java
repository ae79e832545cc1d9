// Stand-in for firebase-common's event Publisher interface (unserved library); only used as a type.
package com.google.firebase.events;

public interface Publisher {
}
