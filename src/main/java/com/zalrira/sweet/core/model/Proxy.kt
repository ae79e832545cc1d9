/*
 * One proxy entry, parcelled as name, title, type ordinal and delay, in that order both ways.
 */
package com.zalrira.sweet.core.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A group member; [delay] is the last measured latency in ms (-1 untested, 65535 unreachable).
 */
class Proxy(
    @JvmField val name: String,
    @JvmField val title: String,
    @JvmField val type: Type,
    @JvmField val delay: Int,
) : Parcelable {
    /**
     * isGroup is true only for Relay, Selector, Fallback, URLTest and LoadBalance; every other
     * type takes the default false.
     */
    enum class Type(val isGroup: Boolean = false) {
        Direct, Reject, Socks5, Http, Shadowsocks, Vmess, Trojan,
        Relay(true), Selector(true), Fallback(true), URLTest(true), LoadBalance(true),
        Unknown,
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(title)
        // Sent by ordinal, so both sides must share the same Type order; a null name or title read
        // back fails on !!.
        parcel.writeInt(type.ordinal)
        parcel.writeInt(delay)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Proxy> {
        override fun createFromParcel(parcel: Parcel): Proxy =
            Proxy(parcel.readString()!!, parcel.readString()!!, Type.values()[parcel.readInt()], parcel.readInt())

        override fun newArray(size: Int): Array<Proxy?> = arrayOfNulls(size)
    }
}
