/*
 * Holds a Gson-mapped link with an optional templated flag and an href, and makes it Parcelable
 * for passing between Android components. writeToParcel writes a presence int, then the flag value
 * only when present, then the href string. The nested Creator, exposed through CREATOR, must read
 * these in the same order.
 */
package com.blockchain.android.model.xlm

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Payments(
        @SerializedName("templated")
        val templated: Boolean? = null,
        @SerializedName("href")
        val href: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // A presence flag precedes the nullable boolean value
            if (templated != null) {
                writeInt(1)
                writeInt(if (templated) 1 else 0)
            } else {
                writeInt(0)
            }
            writeString(href)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Payments> {
        override fun createFromParcel(parcel: Parcel): Payments {
            // A leading 0 gives null without reading a second int, while a leading 1 reads the
            // value int, where any nonzero means true.
            return Payments(
                    parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<Payments?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Payments> = Creator()
    }
}
