/*
 * Holds a link with an optional templated flag and an href, both parsed by Gson. It flattens them
 * into a Parcel in a fixed order that createFromParcel reads back in the same order.
 */
package com.blockchain.android.model.xlm

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Effects(
        @SerializedName("templated") val templated: Boolean? = null,
        @SerializedName("href") val href: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The presence int comes first so that null can be told apart from false: null writes 0,
        // false writes 1 then 0, and true writes 1 then 1.
        parcel.writeInt(if (templated != null) 1 else 0)
        templated?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeString(href)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Effects> {
        override fun createFromParcel(parcel: Parcel): Effects {
            // Reads the value int only when the presence int is nonzero, which mirrors
            // writeToParcel, and treats any nonzero value as true.
            return Effects(
                    parcel.readInt().let { if (it != 0) parcel.readInt() != 0 else null },
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<Effects?> {
            return arrayOfNulls(size)
        }
    }

}
