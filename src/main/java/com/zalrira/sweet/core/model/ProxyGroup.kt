/*
 * Parcelable snapshot of a proxy group. writeToParcel and createFromParcel use the same field
 * order: the type ordinal, the current member's name, the member count, then each Proxy's own
 * record.
 */
package com.zalrira.sweet.core.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A proxy group: its type, the member it currently uses, and its members.
 */
class ProxyGroup(val type: Proxy.Type, val now: String, val proxies: List<Proxy>) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type.ordinal)
        parcel.writeString(now)
        parcel.writeInt(proxies.size)
        proxies.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ProxyGroup> {
        override fun createFromParcel(parcel: Parcel): ProxyGroup {
            // The type travels as an ordinal, so both sides need the same enum order. A null now
            // string throws on the next line.
            val type = Proxy.Type.values()[parcel.readInt()]
            val now = parcel.readString()!!
            // List(count) reads the Proxy records in order. A count of 2 builds exactly two
            // members from the following bytes.
            return ProxyGroup(type, now, List(parcel.readInt()) { Proxy.CREATOR.createFromParcel(parcel) })
        }

        override fun newArray(size: Int): Array<ProxyGroup?> = arrayOfNulls(size)
    }
}
