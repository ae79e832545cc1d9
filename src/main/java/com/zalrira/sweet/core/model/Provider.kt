/*
 * A named proxy or rule provider with its update time, parcelled as name, type ordinal and time.
 */
package com.zalrira.sweet.core.model

import android.os.Parcel
import android.os.Parcelable

class Provider(val name: String, val type: Type, val updatedAt: Long) : Parcelable {
    enum class Type { Proxy, Rule }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // Type is sent by ordinal, so both sides need the same enum order; reading back indexes
        // values() with it.
        parcel.writeInt(type.ordinal)
        parcel.writeLong(updatedAt)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Provider> {
        override fun createFromParcel(parcel: Parcel): Provider =
            Provider(parcel.readString()!!, Type.values()[parcel.readInt()], parcel.readLong())

        override fun newArray(size: Int): Array<Provider?> = arrayOfNulls(size)
    }
}
