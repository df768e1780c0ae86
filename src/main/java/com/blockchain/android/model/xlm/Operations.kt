/*
 * Holds an operations link with an optional templated flag and an href, parsed by Gson, and lays
 * them out in a Parcel exactly as Effects does.
 */
package com.blockchain.android.model.xlm

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Operations(
        @SerializedName("templated") val templated: Boolean? = null,
        @SerializedName("href") val href: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null templated writes only 0, while a set value writes 1 and then 1 for true or 0 for
        // false, all before the href string.
        parcel.writeInt(if (templated != null) 1 else 0)
        templated?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeString(href)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Operations> {
        /**
         * Reads the value int only when the presence int is nonzero, which keeps the read position
         * aligned with writeToParcel for the href string that follows.
         */
        override fun createFromParcel(parcel: Parcel): Operations {
            return Operations(
                    parcel.readInt().let { if (it != 0) parcel.readInt() != 0 else null },
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<Operations?> {
            return arrayOfNulls(size)
        }
    }

}
