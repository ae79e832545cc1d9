// Stand-in for Firebase components' ComponentFactory interface (unserved SDK).
package com.google.firebase.components;

public interface ComponentFactory {
    Object create(ComponentContainer container);
}
