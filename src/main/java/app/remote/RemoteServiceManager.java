/*
 * Binds a remote service for an Application and publishes its binder through a ValueCache, so
 * coroutines can suspend in awaitValue until a connection exists. On connect the binder is stored,
 * wrapped in BinderProxy when it is not already a RemoteService; on disconnect or unbind it is
 * cleared to null. Two disconnects less than CRASH_WINDOW_MS apart make the manager unbind and
 * call onGiveUp.
 */
package app.remote;

import android.app.Application;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import app.providers.BinderProxy;
import ipc.RemoteService;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import reflection.support.ProxyRegistry;

public final class RemoteServiceManager {
    public final ValueCache<RemoteService> binder;
    public final Application application;
    public final ServiceConnection connection;
    public final Function0<Unit> onGiveUp;

    /**
     * Ten seconds expressed in milliseconds, 10000.
     */
    public static final long CRASH_WINDOW_MS = TimeUnit.SECONDS.toMillis(10);

    public final void unbind() {
        try {
            this.application.unbindService(this.connection);
        } catch (Exception e) {
            // not bound, or already unbound
        }
        // Cleared even when unbindService threw, so later awaitValue calls suspend until a new
        // connection sets a binder.
        this.binder.setValue(null);
    }

    public RemoteServiceManager(Application application, Function0<Unit> onGiveUp) {
        this.application = application;
        this.onGiveUp = onGiveUp;
        this.binder = new ValueCache<>();
        this.connection = new ServiceConnection() {

            // Starting at -1 makes the first disconnect's elapsed time far larger than the window,
            // so one crash alone never gives up.
            public long lastDisconnect = -1;

            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                ProxyRegistry.containerOf(RemoteService.class);
                RemoteServiceManager.this.binder.setValue(service instanceof RemoteService ? (RemoteService) service : new BinderProxy(service));
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                RemoteServiceManager.this.binder.setValue(null);
                // a second crash within the window: stop and give up
                if (System.currentTimeMillis() - this.lastDisconnect < CRASH_WINDOW_MS) {
                    RemoteServiceManager.this.unbind();
                    RemoteServiceManager.this.onGiveUp.invoke();
                }
                // Recorded after the check so each disconnect is compared with the previous one:
                // disconnects at 0 s and 4 s give up, at 0 s and 12 s do not.
                this.lastDisconnect = System.currentTimeMillis();
                Log.w("Sweet", "RemoteManager crashed", null);
            }
        };
    }
}
