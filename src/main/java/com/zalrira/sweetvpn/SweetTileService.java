/*
 * Shows a Quick Settings tile for the VPN and toggles it. onStartListening reads the current state
 * from StatusClient and registers a receiver; each matching broadcast then updates connected and
 * profileName and redraws the tile through updateTile. onClick reads the drawn tile state back,
 * starting the service when inactive and asking for a stop when active.
 */
package com.zalrira.sweetvpn;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Bundle;
import android.service.quicksettings.Tile;
import android.service.quicksettings.TileService;
import android.util.Log;

import com.zalrira.sweet.service.SweetVpnService;

import constants.BroadcastActions;
import constants.Permissions;
import constants.ProviderInfo;

import kotlin.jvm.internal.Intrinsics;

import status.StatusClient;

import util.SendBroadcastKt;

public final class SweetTileService extends TileService {

	/**
	 * Shared by the receiver, onStartListening and updateTile; the tile is drawn ACTIVE only when
	 * this is true.
	 */
	public boolean connected;

	/**
	 * An empty name makes updateTile fall back to the app name for the label.
	 */
	public String profileName = "";

	public final BroadcastReceiver receiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			String currentProfile = null;
			String action;
			if (intent == null) {
				action = null;
			} else {
				action = intent.getAction();
			}
			if (Intrinsics.areEqual(action, BroadcastActions.ACTION_SERVICE_STARTED)) {
				connected = true;
				// The name is cleared on start, so the label shows the app name until a
				// profile-change broadcast arrives.
				profileName = "";
			} else if (Intrinsics.areEqual(action, BroadcastActions.ACTION_SERVICE_STOPPED) || Intrinsics.areEqual(action, BroadcastActions.ACTION_PROCESS_CREATED)) {
				connected = false;
				profileName = "";
			} else if (Intrinsics.areEqual(action, BroadcastActions.ACTION_PROFILE_CHANGED)) {
				try {
					ContentResolver contentResolver = SweetTileService.this.getContentResolver();
					Uri uri = new Uri.Builder().scheme("content").authority(ProviderInfo.AUTHORITY).build();
					// Asks the provider for the current profile through its "currentProfile" call.
					// A null bundle, a missing name or any exception leaves the label empty.
					Bundle bundle = contentResolver.call(uri, "currentProfile", null, null);
					if (bundle != null) {
						currentProfile = bundle.getString("name");
					}
				} catch (Exception e) {
					String message = Intrinsics.stringPlus("Query current profile: ", e);
					Log.w("Sweet", message, e);
				}
				if (currentProfile == null) {
					currentProfile = "";
				}
				profileName = currentProfile;
			}
			// Redraws after every broadcast, even one whose action matched none of the branches.
			updateTile();
		}
	};

	public final void updateTile() {
		Tile qsTile = getQsTile();
		// There is no tile outside the listening window, so there is nothing to draw.
		if (qsTile == null) {
			return;
		}
		// onClick relies on these same states.
		qsTile.setState(this.connected ? Tile.STATE_ACTIVE : Tile.STATE_INACTIVE);
		CharSequence label = this.profileName;
		if (label.length() == 0) {
			label = this.getText(R.string.app_name);
		}
		qsTile.setLabel(label);
		qsTile.setIcon(Icon.createWithResource(this, R.drawable.ic_logo_service));
		qsTile.updateTile();
	}

	@Override
	public void onClick() {
		Tile qsTile = this.getQsTile();
		if (qsTile == null) {
			return;
		}
		int state = qsTile.getState();
		// Any state other than INACTIVE or ACTIVE, such as UNAVAILABLE, makes a click do nothing.
		if (state != Tile.STATE_INACTIVE) {
			if (state == Tile.STATE_ACTIVE) {
				Intent intent = new Intent(BroadcastActions.ACTION_REQUEST_STOP);
				SendBroadcastKt.sendBroadcastSelf(this, intent);
			}
		} else {
			// Starting calls the service directly, while stopping goes through the
			// ACTION_REQUEST_STOP broadcast.
			SweetVpnService.start(this);
		}
	}

	@Override
	public void onStartListening() {
		super.onStartListening();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(BroadcastActions.ACTION_SERVICE_STARTED);
		intentFilter.addAction(BroadcastActions.ACTION_SERVICE_STOPPED);
		intentFilter.addAction(BroadcastActions.ACTION_PROFILE_CHANGED);
		intentFilter.addAction(BroadcastActions.ACTION_PROCESS_CREATED);
		// Only senders holding the permission reach the receiver. It is registered on each
		// listening start and must be matched by the unregister in onStopListening.
		registerReceiver(this.receiver, intentFilter, Permissions.BROADCAST_PERMISSION, null);
		// A null profile means the service is not running, so connected is false and the label
		// falls back to the app name.
		String currentProfile = new StatusClient(this).currentProfile();
		this.connected = currentProfile != null;
		if (currentProfile == null) {
			currentProfile = "";
		}
		this.profileName = currentProfile;
		this.updateTile();
	}

	@Override
	public void onStopListening() {
		super.onStopListening();
		unregisterReceiver(this.receiver);
	}

}
