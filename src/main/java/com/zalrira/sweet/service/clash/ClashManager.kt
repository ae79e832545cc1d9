/*
 * Decodes binder calls by transaction code and answers each from Bridge queries or an in-memory
 * override map, writing replies in the layouts the client proxy reads. Each handled call first
 * checks the interface token. Any exception thrown while handling discards the partial reply and
 * is sent back as an exception the Parcel API can carry. Overrides live only in this object, keyed
 * by proxy mode.
 */
package com.zalrira.sweet.service.clash

import android.os.Binder
import android.os.IBinder
import android.os.Parcel
import com.zalrira.sweet.core.bridge.Bridge
import com.zalrira.sweet.core.model.ConfigurationOverride
import com.zalrira.sweet.core.model.Provider
import com.zalrira.sweet.core.model.ProviderList
import com.zalrira.sweet.core.model.Proxy
import com.zalrira.sweet.core.model.ProxyGroup
import com.zalrira.sweet.core.model.TunnelState
import com.zalrira.sweet.core.model.UiConfiguration
import parcel.serialization.ParcelEncoder
import proxy.ProxySort
import settings.ProxySettings.ProxyMode
import java.util.concurrent.ConcurrentHashMap

/**
 * Server side of IClashManager: the transaction codes and parcel layouts match ClashManagerProxy.
 */
class ClashManager : Binder() {
    /**
     * Per-mode overrides are written by code 11 and read by codes 5 and 10.
     */
    private val overrides = ConcurrentHashMap<ProxyMode, ConfigurationOverride>()

    @Volatile
    private var callback: IBinder? = null

    override fun getInterfaceDescriptor(): String = DESCRIPTOR

    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        // Codes outside 1..13, such as the interface query, fall to the base Binder.
        if (code !in 1..13) return super.onTransact(code, data, reply, flags)
        // Without a reply parcel nothing can be returned, so the call reports unhandled.
        reply ?: return false
        try {
            data.enforceInterface(DESCRIPTOR)
            when (code) {
                1 -> {
                    val state = TunnelState(mode())
                    reply.writeNoException()
                    TunnelState.serializer().serialize(ParcelEncoder(reply), state)
                }

                2 -> {
                    val uptime = Bridge.nativeQueryUptime()
                    reply.writeNoException()
                    reply.writeLong(uptime)
                }

                3 -> {
                    // Passes true to the core when the caller's int is 0, and false for any other
                    // value.
                    val names = Bridge.nativeQueryGroupNames(data.readInt() == 0)
                    reply.writeNoException()
                    reply.writeInt(names.size)
                    names.forEach { reply.writeString(it) }
                }

                4 -> {
                    val name = data.readString()!!
                    // An out-of-range sort ordinal throws an ArrayIndexOutOfBoundsException, which
                    // reaches the caller as an IllegalStateException.
                    val sort = ProxySort.values()[data.readInt()]
                    val group = Bridge.nativeQueryGroup(name) ?: throw IllegalArgumentException("Unknown proxy group: $name")
                    // Each member's name fills both the name and the title; an unknown type string
                    // becomes Unknown.
                    val proxies = group.members.map { Proxy(it.name, it.name, proxyType(it.type), it.delay) }
                    // Delays 120, -1 and 45 come out as 45, 120, -1. sortedBy is stable, so equal
                    // keys keep the core's order.
                    val sorted = when (sort) {
                        ProxySort.Default -> proxies
                        ProxySort.Title -> proxies.sortedBy { it.title }
                        // Untested (negative) delays go last.
                        ProxySort.Delay -> proxies.sortedBy { if (it.delay < 0) Int.MAX_VALUE else it.delay }
                    }
                    // The group type goes through the same lookup as the members; now is copied
                    // from the core unchanged.
                    val result = ProxyGroup(proxyType(group.type), group.now, sorted)
                    reply.writeNoException()
                    result.writeToParcel(reply, 0)
                }

                5 -> {
                    val mode = mode()
                    // mixedPort comes from the override stored for the current mode, or is null
                    // when none is stored.
                    val configuration = UiConfiguration(mode, overrides[mode]?.mixedPort)
                    reply.writeNoException()
                    UiConfiguration.serializer().serialize(ParcelEncoder(reply), configuration)
                }

                6 -> {
                    // A type string matching no Provider.Type constant makes valueOf throw,
                    // failing the whole call.
                    val list = ProviderList(Bridge.nativeQueryProviders().map {
                        Provider(it.name, Provider.Type.valueOf(it.type), it.updatedAt)
                    })
                    reply.writeNoException()
                    list.writeToParcel(reply, 0)
                }

                7 -> {
                    val selected = Bridge.nativePatchSelector(data.readString()!!, data.readString()!!)
                    reply.writeNoException()
                    // The boolean goes back as an int: 1 for true, 0 for false.
                    reply.writeInt(if (selected) 1 else 0)
                }

                8 -> {
                    Bridge.nativeHealthCheck(data.readString()!!)
                    reply.writeNoException()
                }

                9 -> {
                    // The type arrives as an ordinal and is passed to the core by its constant
                    // name, followed by the next string in the parcel.
                    val type = Provider.Type.values()[data.readInt()]
                    Bridge.nativeUpdateProvider(type.name, data.readString()!!)
                    reply.writeNoException()
                }

                10 -> {
                    // A mode with no stored override gets a fresh default instead of null, so a
                    // successful reply carries a body.
                    val override = overrides[ProxyMode.values()[data.readInt()]] ?: ConfigurationOverride()
                    reply.writeNoException()
                    override.writeToParcel(reply, 0)
                }

                11 -> {
                    val mode = ProxyMode.values()[data.readInt()]
                    // Replaces the whole override for that mode. The rest of the parcel must
                    // follow the layout ConfigurationOverride.CREATOR reads.
                    overrides[mode] = ConfigurationOverride.CREATOR.createFromParcel(data)
                    reply.writeNoException()
                }

                12 -> {
                    // The core receives the constant's name in lowercase, and mode() matches it
                    // back ignoring case.
                    Bridge.nativeSetMode(ProxyMode.values()[data.readInt()].name.lowercase())
                    reply.writeNoException()
                }

                13 -> {
                    // A leading int of 0 clears the callback; any other value is followed by the
                    // binder to keep.
                    callback = if (data.readInt() != 0) data.readStrongBinder() else null
                    reply.writeNoException()
                }
            }
        } catch (e: Exception) {
            // writeNoException may already be in the reply, so the parcel is emptied before the
            // exception is written in its place.
            reply.setDataPosition(0)
            reply.setDataSize(0)
            reply.writeException(parcelable(e))
        }
        return true
    }

    private fun mode(): ProxyMode {
        val mode = Bridge.nativeQueryMode()
        // Matches the core's mode string against constant names in any case; a string matching
        // none throws and fails the call.
        return ProxyMode.values().firstOrNull { it.name.equals(mode, ignoreCase = true) }
            ?: throw IllegalStateException("Unknown tunnel mode: $mode")
    }

    /**
     * Type strings must match a constant name exactly, case included; anything else becomes
     * Unknown rather than failing.
     */
    private fun proxyType(type: String): Proxy.Type =
        Proxy.Type.values().firstOrNull { it.name == type } ?: Proxy.Type.Unknown

    // Parcel.writeException carries only these kinds.
    private fun parcelable(e: Exception): Exception = when (e) {
        is IllegalArgumentException, is IllegalStateException, is SecurityException,
        is NullPointerException, is UnsupportedOperationException -> e
        else -> IllegalStateException(e.toString(), e)
    }

    companion object {
        private const val DESCRIPTOR = "com.zalrira.sweet.service.remote.IClashManager"
    }
}
