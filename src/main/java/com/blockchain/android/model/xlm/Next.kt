/*
 * Holds the href of the next-page link that Gson parses, and parcels it as one nullable string;
 * LinkPaging writes it inline after its own presence flag.
 */
package com.blockchain.android.model.xlm

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Next(
        @SerializedName("href") val href: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Next writes no header of its own, so a reader must already know that a Next follows, as
        // LinkPaging's flag tells it.
        parcel.writeString(href)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Next> {
        override fun createFromParcel(parcel: Parcel): Next {
            return Next(parcel.readString())
        }

        override fun newArray(size: Int): Array<Next?> {
            return arrayOfNulls(size)
        }
    }

}
