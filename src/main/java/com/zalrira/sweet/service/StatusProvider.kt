/*
 * Serves the running profile's name through ContentProvider.call, reading the static field
 * SweetVpnService sets after loading and clears on destroy. The table methods hold no data.
 */
package com.zalrira.sweet.service

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.Bundle

/**
 * Answers "currentProfile" with the name of the profile the VPN runs, or null while it is stopped.
 */
class StatusProvider : ContentProvider() {
    /**
     * Returning true reports the provider as loaded; there is nothing to set up.
     */
    override fun onCreate(): Boolean = true

    /**
     * The reply Bundle carries the name under key "name". An unknown method, or no running
     * profile, gives null.
     */
    override fun call(method: String, arg: String?, extras: Bundle?): Bundle? = when (method) {
        "currentProfile" -> SweetVpnService.currentProfile?.let { name -> Bundle().apply { putString("name", name) } }
        else -> null
    }

    /**
     * Every data operation is inert: query returns no cursor, and writes change nothing and report
     * 0 rows.
     */
    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?,
    ): Cursor? = null

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int = 0
}
