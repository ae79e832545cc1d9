// Stand-in for the Google Mobile Ads SDK's MobileAds settings manager (unserved SDK; nothing remote). Keeps the
// init flags, the lock and the manager that MainApplication's init block drives.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;

public final class ip {
    private static ip instance;
    public final Object lock = new Object();
    public boolean initializing;
    public boolean initialized;
    public Manager manager;
    public final Object f = new Object();
    public Object initializationStatus;

    public static synchronized ip getInstance() {
        if (instance == null) {
            instance = new ip();
        }
        return instance;
    }

    public void ensureManager(Context context) {
        if (this.manager == null) {
            this.manager = new Manager(context.getApplicationContext());
        }
    }

    /** SDK version string. */
    public String getVersionString() {
        return "stand-in-1";
    }

    public static final class Manager {
        public final Context context;
        public oz adapterCreator;
        public boolean initialized;
        public String appId;

        public Manager(Context context) {
            this.context = context;
        }

        public void Z3(oz creator) throws RemoteException {
            this.adapterCreator = creator;
        }

        public void i() throws RemoteException {
            this.initialized = true;
        }

        public void d3(String appId, ObjectWrapper<?> wrappedContext) throws RemoteException {
            this.appId = appId;
        }
    }
}
