package app.providers

import android.os.Binder
import android.os.IBinder

/**
 * Clash-manager callback marker; the server keeps the binder it is given.
 */
interface Callback

/**
 * Carries a local [Callback] across the binder.
 */
class CallbackStub(val callback: Callback) : Binder()

/**
 * Profile callback marker; the server keeps one per profile.
 */
interface ProfileCallback

/**
 * A [ProfileCallback] living in another process.
 */
class ProfileCallbackProxy(val binder: IBinder) : ProfileCallback
