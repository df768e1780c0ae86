/*
 * Holds the optional "next" link parsed by Gson. It parcels the link as a presence int followed,
 * only when the link is present, by the Next object's own fields.
 */
package com.blockchain.android.model.xlm

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LinkPaging(
        @SerializedName("next") val next: Next? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (next != null) 1 else 0)
        // Next is written inline with flags 0, so after reading the flag, createFromParcel must
        // call Next.CREATOR directly.
        next?.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LinkPaging> {
        override fun createFromParcel(parcel: Parcel): LinkPaging {
            // A zero flag yields null without reading any further, and a nonzero flag reads one
            // string through Next.CREATOR.
            return LinkPaging(
                    parcel.readInt().let { if (it != 0) com.blockchain.android.model.xlm.Next.CREATOR.createFromParcel(parcel) else null })
        }

        override fun newArray(size: Int): Array<LinkPaging?> {
            return arrayOfNulls(size)
        }
    }

}
