/*
 * Exposes one Binder per service instance. Its codes 1 and 2 return the clash manager and profile
 * manager binders, both created once with that Binder.
 */
package com.zalrira.sweet.service

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import android.os.Parcel
import app.providers.ProfileManagerStub
import com.zalrira.sweet.service.clash.ClashManager

/**
 * The bound service handing out the clash and profile binders.
 */
class RemoteService : Service() {
    private val binder = object : Binder(), ipc.RemoteService {
        private val clash = ClashManager()
        private val profile = ProfileManagerStub(ProfileManager(this@RemoteService))

        override fun clash(): IBinder = clash

        override fun profile(): IBinder = profile

        override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
            // Other codes, interface queries included, go to the base Binder. A call without a
            // reply parcel cannot receive a binder and reports false.
            if (code != 1 && code != 2) return super.onTransact(code, data, reply, flags)
            reply ?: return false
            // Rejects a parcel that names another interface before anything is written to the
            // reply.
            data.enforceInterface(DESCRIPTOR)
            reply.writeNoException()
            reply.writeStrongBinder(if (code == 1) clash else profile)
            return true
        }
    }

    override fun onBind(intent: Intent?): IBinder = binder

    companion object {
        private const val DESCRIPTOR = "com.zalrira.sweet.service.remote.IRemoteService"
    }
}
