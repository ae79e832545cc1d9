/*
 * Checks what starting the application leaves behind in the main process: the global application
 * reference, the activity listener, tracker and ad SDK setup, the messaging config with its two
 * loggers and launch screen, a low-importance default notification channel, and FirstActivity as
 * the launcher. It then checks the splash screen: that it ends up binding the remote service, and
 * that its progress bar advances. bindRemoteService must run before a screen starts so the bind
 * can connect.
 */
package com.zalrira.sweetvpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import analytics.FbEventLogger;
import analytics.FirebaseEventLogger;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import app.remote.ConnectedSetter;
import app.remote.RemoteManager;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.kochava.base.Tracker;
import global.AppScope;
import lifecycle.ActivityTracker;
import messaging.MessagingConfig;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

  @Test
  public void appStartSetsUpTheMainProcess() {
    AppHost host = new AppHost();
    // Robolectric creates the application before the test, so these singletons reflect its
    // onCreate; constructing AppHost does not start the app itself.
    assertSame(host.app, AppScope.application);
    assertSame(ConnectedSetter.INSTANCE, ActivityTracker.listener);
    assertEquals(ads.manager.AppContext.Companion.getInstance().appId, Tracker.configuration.appGuid);
    // The ad SDK only has to have started initializing, not finished.
    assertTrue(com.google.android.gms.internal.ads.ip.getInstance().initializing);

    MessagingConfig config = MessagingConfig.Companion.getInstance();
    assertSame(host.app, config.app);
    // Order is checked: the Firebase logger comes first, then FbEventLogger.
    assertEquals(2, config.loggers.size());
    assertTrue(config.loggers.get(0) instanceof FirebaseEventLogger);
    assertTrue(config.loggers.get(1) instanceof FbEventLogger);
    assertSame(FirstActivity.class, config.launchActivity);

    NotificationChannel channel = host.app.getSystemService(NotificationManager.class).getNotificationChannel("default");
    assertEquals("General", channel.getName());
    assertEquals(NotificationManager.IMPORTANCE_LOW, channel.getImportance());

    // Resolving the MAIN/LAUNCHER intent for this package finds the activity a launcher would
    // open.
    Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(host.app.getPackageName());
    ResolveInfo info = host.app.getPackageManager().resolveActivity(launcher, 0);
    assertEquals(FirstActivity.class.getName(), info.activityInfo.name);

    // The startup job's bind loop binds the service once a screen starts.
    host.bindRemoteService();
    Robolectric.buildActivity(FirstActivity.class).setup();
    // Pumping lets the startup job's bind loop run; the test fails if no binder arrives within
    // 5000 ms.
    assertTrue(host.pumpUntil(() -> RemoteManager.INSTANCE.getService().binder.value != null, 5000));
  }

  @Test
  public void splashProgressGrowsEachSecond() {
    AppHost host = new AppHost().bindRemoteService();
    ActivityController<FirstActivity> splash = Robolectric.buildActivity(FirstActivity.class).setup();
    LinearProgressIndicator progress = splash.get().getDesign().getBinding().progressIndicator;
    assertNotNull(progress);
    // The first reading comes after 1500 ms and the second 1200 ms later, so at least one full
    // second passes between them and the bar must have grown.
    host.pump(1500);
    int first = progress.getProgress();
    host.pump(1200);
    assertTrue("progress " + first + " -> " + progress.getProgress(), progress.getProgress() > first);
  }
}
