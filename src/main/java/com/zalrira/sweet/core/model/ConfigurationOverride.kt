/*
 * Parcelable holder of an optional mixed port, written as a presence flag followed by the value.
 */
package com.zalrira.sweet.core.model

import android.os.Parcel
import android.os.Parcelable

class ConfigurationOverride(var mixedPort: Int? = null) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val port = mixedPort
        if (port == null) {
            // With no port only 0 is written; a port of 7890 writes 1 and then 7890, and the
            // reader reads the second int only after a nonzero flag.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(port)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ConfigurationOverride> {
        override fun createFromParcel(parcel: Parcel): ConfigurationOverride =
            ConfigurationOverride(if (parcel.readInt() != 0) parcel.readInt() else null)

        override fun newArray(size: Int): Array<ConfigurationOverride?> = arrayOfNulls(size)
    }
}
