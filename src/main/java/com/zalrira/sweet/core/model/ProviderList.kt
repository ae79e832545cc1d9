/*
 * A list of providers that is itself a List by delegation and parcels as a count followed by each
 * provider written inline.
 */
package com.zalrira.sweet.core.model

import android.os.Parcel
import android.os.Parcelable

class ProviderList(val providers: List<Provider>) : List<Provider> by providers, Parcelable {
    /**
     * Reads exactly the count written first, creating each Provider in turn from the same parcel.
     */
    constructor(parcel: Parcel) : this(List(parcel.readInt()) { Provider.CREATOR.createFromParcel(parcel) })

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(providers.size)
        providers.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ProviderList> {
        override fun createFromParcel(parcel: Parcel): ProviderList = ProviderList(parcel)

        override fun newArray(size: Int): Array<ProviderList?> = arrayOfNulls(size)
    }
}
