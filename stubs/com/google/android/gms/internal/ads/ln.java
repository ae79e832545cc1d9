// Stand-in for the Google Mobile Ads SDK's AdLoader builder (unserved SDK): collects the unit id and listeners.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public final class ln {
    public final op a = new op();

    public ln(String unitId) {
        this.a.unitId = unitId;
    }

    public void v2(c20 nativeListener) throws RemoteException {
        this.a.nativeListener = nativeListener;
    }

    public void w2(vl adListener) throws RemoteException {
        this.a.adListener = adListener;
    }

    public np b() throws RemoteException {
        return new np(this.a);
    }
}
