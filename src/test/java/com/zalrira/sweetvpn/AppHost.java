package com.zalrira.sweetvpn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import com.zalrira.sweet.service.RemoteService;
import com.zalrira.sweet.service.SweetVpnService;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowVpnService;

/** The host's part under Robolectric: the looper, service binding and starting, the VPN consent. */
public final class AppHost {
  public final Application app = RuntimeEnvironment.getApplication();
  public ServiceController<SweetVpnService> vpn;

  /** A profile in the core's subset: one select group over proxies on this machine's {@code ports}. */
  public static String profile(int... ports) {
    StringBuilder names = new StringBuilder();
    StringBuilder body = new StringBuilder("mode: rule\nproxies:\n");
    for (int i = 0; i < ports.length; i++) {
      body.append("  - {name: node-").append(i + 1).append(", type: socks5, server: localhost, port: ").append(ports[i]).append("}\n");
      names.append(i == 0 ? "" : ", ").append("node-").append(i + 1);
    }
    return body.append("proxy-groups:\n  - {name: Proxy, type: select, proxies: [").append(names).append("]}\n").toString();
  }

  /** Lets bindService(RemoteService) connect, as Android would. */
  public AppHost bindRemoteService() {
    Intent intent = new Intent(app, RemoteService.class);
    shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, RemoteService.class),
        Robolectric.buildService(RemoteService.class, intent).create().get().onBind(intent));
    return this;
  }

  /** Runs the main looper in step with the wall clock for about {@code ms}. */
  public void pump(long ms) {
    pumpUntil(() -> false, ms);
  }

  /** Runs the main looper (and the host's service work) until {@code done} holds or {@code ms} pass. */
  public boolean pumpUntil(BooleanSupplier done, long ms) {
    long end = System.currentTimeMillis() + ms;
    while (true) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
      serveStartedServices();
      if (done.getAsBoolean()) return true;
      if (System.currentTimeMillis() > end) return false;
      try {
        Thread.sleep(20);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
  }

  /** Creates the VPN service for a recorded start and destroys it once it stopped itself. */
  public void serveStartedServices() {
    Intent started;
    while ((started = shadowOf(app).getNextStartedService()) != null) {
      if (SweetVpnService.class.getName().equals(started.getComponent().getClassName())) {
        if (vpn == null) vpn = Robolectric.buildService(SweetVpnService.class, started).create();
        vpn.startCommand(0, 1);
      }
    }
    if (vpn != null && shadowOf(vpn.get()).isStoppedBySelf()) {
      vpn.destroy();
      vpn = null;
    }
  }

  /** Answers a pending VPN consent request of {@code activity}; returns whether there was one. */
  public boolean answerConsent(Activity activity, boolean granted) {
    Intent request = shadowOf(activity).peekNextStartedActivityForResult() == null
        ? null : shadowOf(activity).getNextStartedActivityForResult().intent;
    if (request == null) return false;
    if (granted) ShadowVpnService.setPrepareResult(null);
    shadowOf(activity).receiveResult(request, granted ? Activity.RESULT_OK : Activity.RESULT_CANCELED, null);
    return true;
  }
}
