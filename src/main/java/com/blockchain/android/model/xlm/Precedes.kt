/*
 * Holds a single Gson-mapped href and makes it Parcelable by writing it as one nullable string,
 * which the nested Creator behind CREATOR reads back.
 */
package com.blockchain.android.model.xlm

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Precedes(@SerializedName("href") val href: String? = null) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(href)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Precedes> {
        override fun createFromParcel(parcel: Parcel): Precedes {
            // Reads exactly the one string that writeToParcel writes, so both methods must change
            // together.
            return Precedes(parcel.readString())
        }

        override fun newArray(size: Int): Array<Precedes?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Precedes> = Creator()
    }
}
