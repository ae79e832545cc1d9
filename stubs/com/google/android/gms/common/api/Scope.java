// Stand-in for the GMS common api Scope (unserved SDK): an OAuth scope URI.
package com.google.android.gms.common.api;

public final class Scope {
    public final String uri;

    public Scope(String uri) {
        this.uri = uri;
    }
}
