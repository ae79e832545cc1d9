/*
 * Sets up process-wide state for the app. attachBaseContext stores the Application in AppScope
 * before anything else runs. onCreate first checks the process name: any process other than the
 * main one only broadcasts ACTION_PROCESS_CREATED. The main process registers activity tracking,
 * launches StartupJob on the IO dispatcher, then configures the tracker, the ads settings, the
 * messaging loggers, the launch activity and the notification channel. Later steps read
 * appContext.app, so it has to be assigned before them.
 */
package com.zalrira.sweetvpn;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.RemoteException;
import android.util.Log;

import ads.manager.AdsController;
import ads.manager.AppContext;

import analytics.FbEventLogger;
import analytics.EventLogger;
import analytics.FirebaseEventLogger;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.kochava.base.Tracker;

import constants.BroadcastActions;

import com.facebook.appevents.AppEventsLogger;

import global.AppScope;

import java.util.Objects;

import lifecycle.ActivityTracker;

import messaging.MessagingConfig;

import com.google.android.gms.internal.ads.hq;
import com.google.android.gms.internal.ads.ip;
import com.google.android.gms.internal.ads.lz;
import com.google.android.gms.internal.ads.mq;
import com.google.android.gms.internal.ads.oz;
import com.google.android.gms.internal.ads.vm;

import process.ProcessUtils;

import app.remote.ConnectedSetter;
import startup.StartupJob;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import util.SendBroadcastKt;

public final class MainApplication extends Application {

	@Override
	public void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		Objects.requireNonNull(AppScope.INSTANCE);
		// Set here rather than in onCreate because attachBaseContext runs earlier, so
		// AppScope.application is ready before content providers and onCreate use it.
		AppScope.application = this;
	}

	@Override
	public final void finalize() {
		// Cancelling AppScope stops any coroutine still running in it, StartupJob included.
		CoroutineScopeKt.cancel(AppScope.INSTANCE, null);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// The main process is the one whose name equals the package name. SweetTileService treats
		// the ACTION_PROCESS_CREATED broadcast as disconnected.
		if (!Intrinsics.areEqual(ProcessUtils.getProcessName(this), getPackageName())) {
			Intent intent = new Intent(BroadcastActions.ACTION_PROCESS_CREATED);
			SendBroadcastKt.sendBroadcastSelf(this, intent);
			return;
		}
		AppScope scope = AppScope.INSTANCE;
		// Depends on AppScope.application having been set in attachBaseContext.
		scope.getApplication().registerActivityLifecycleCallbacks(ActivityTracker.callbacks);
		ActivityTracker.listener = ConnectedSetter.INSTANCE;
		CoroutineDispatcher dispatcher = Dispatchers.getIO();
		NotificationManager notificationManager = null;
		// StartupJob runs concurrently with the rest of onCreate, so nothing below may assume it
		// has finished.
		BuildersKt.launch(scope, dispatcher, CoroutineStart.DEFAULT, new StartupJob(null));
		AppContext appContext = AppContext.Companion.getInstance();
		Objects.requireNonNull(appContext);
		// Must come before every read of appContext.app below; each of those reads throws
		// UninitializedPropertyAccessException if it is still null.
		appContext.app = this;
		Context applicationContext = getApplicationContext();
		Tracker.configure(new Tracker.Configuration(applicationContext).setAppGuid(appContext.appId));
		Application adsApp = appContext.app;
		if (adsApp == null) {
			Intrinsics.throwUninitializedPropertyAccessException("app");
			// Never reached; the call above always throws.
			throw null;
		}
		ip adsSettings = ip.getInstance();
		// initializing is set under the lock, so only the first caller initializes. initialized also
		// skips initialization.
		synchronized (adsSettings.lock) {
			if (!adsSettings.initializing && !adsSettings.initialized) {
				adsSettings.initializing = true;
				try {
					if (lz.b == null) {
						lz.b = new lz();
					}
					lz.b.a(adsApp, null);
					adsSettings.ensureManager(adsApp);
					adsSettings.manager.Z3(new oz());
					adsSettings.manager.i();
					adsSettings.manager.d3(null, new ObjectWrapper<>(null));
					Objects.requireNonNull(adsSettings.f);
					Objects.requireNonNull(adsSettings.f);
					mq.c(adsApp);
					hq<Boolean> initFlag = mq.n3;
					if (!vm.d.c.a(initFlag).booleanValue() && !adsSettings.getVersionString().endsWith("0")) {
						Log.i("Ads", "Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
						adsSettings.initializationStatus = new e5.b_2(adsSettings, 2);
					}
				} catch (RemoteException e) {
					Log.w("Ads", "MobileAdsSettingManager initialization failed", e);
				}
			}
		}
		MessagingConfig.Companion companion = MessagingConfig.Companion;
		MessagingConfig messagingConfig = companion.getInstance();
		Application messagingApp = appContext.app;
		if (messagingApp == null) {
			Intrinsics.throwUninitializedPropertyAccessException("app");
			throw null;
		}
		Objects.requireNonNull(messagingConfig);
		messagingConfig.app = messagingApp;
		EventLogger[] loggers = new EventLogger[2];
		FirebaseEventLogger firebaseLogger = new FirebaseEventLogger();
		// Double-checked lazy creation: the second null check under LOCK means only one thread
		// creates the shared FirebaseAnalytics.
		if (AnalyticsKt.analytics == null) {
			synchronized (AnalyticsKt.LOCK) {
				if (AnalyticsKt.analytics == null) {
					FirebaseApp firebaseApp = FirebaseApp.getInstance();
					firebaseApp.checkNotDeleted();
					AnalyticsKt.analytics = FirebaseAnalytics.getInstance(firebaseApp.getApplicationContext());
				}
			}
		}
		FirebaseAnalytics firebaseAnalytics = AnalyticsKt.analytics;
		Intrinsics.checkNotNull(firebaseAnalytics);
		firebaseLogger.firebaseAnalytics = firebaseAnalytics;
		loggers[0] = firebaseLogger;
		FbEventLogger appEventLogger = new FbEventLogger();
		appEventLogger.logger = new AppEventsLogger(messagingApp, null, null, null);
		loggers[1] = appEventLogger;
		// The loggers list holds Firebase first, then Facebook.
		messagingConfig.loggers = CollectionsKt.listOf(loggers);
		AdsController adsController = AdsController.Companion.getInstance();
		if (appContext.app == null) {
			Intrinsics.throwUninitializedPropertyAccessException("app");
			throw null;
		}
		Objects.requireNonNull(adsController);
		MessagingConfig launchConfig = companion.getInstance();
		launchConfig.launchActivity = FirstActivity.class;
		Objects.requireNonNull(launchConfig.options);
		// Notification channels exist only from API 26 (O). The
		// channel is skipped when the messaging app or NotificationManager is unavailable.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			Application channelApp = companion.getInstance().app;
			Context context;
			if (channelApp == null) {
				context = null;
			} else {
				context = channelApp.getApplicationContext();
			}
			// The ID and name stay null when there is no messaging app context, and the channel is
			// then skipped below.
			String channelId = context == null ? null : context.getString(R.string.default_notification_channel_id);
			String channelName = context == null ? null : context.getString(R.string.default_notification_channel_name);
			if (context != null) {
				notificationManager = context.getSystemService(NotificationManager.class);
			}
			if (notificationManager != null) {
				// Runs on every start. An existing channel with the same ID keeps its importance,
				// so only the name can change.
				NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW);
				notificationManager.createNotificationChannel(notificationChannel);
			}
		}
	}

}
