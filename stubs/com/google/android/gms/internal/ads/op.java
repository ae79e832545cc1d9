// Stand-in for the Google Mobile Ads SDK's native load state (unserved SDK): unit id, listeners, destroyed flag.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public final class op {
    public String unitId;
    public c20 nativeListener;
    public vl adListener;
    public volatile boolean destroyed;

    public op() {
    }

    /** Destroy: later events reach no one. */
    public void destroy() throws RemoteException {
        this.destroyed = true;
    }
}
