/*
 * Holds a rate, a name and a time parsed by Gson and writes them to a Parcel. The nullable rate
 * and time each carry a 1/0 presence flag ahead of their value.
 */
package com.blockchain.android.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Values(
    @SerializedName("rate") val rate: Double? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("time") val time: Int? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Values> = Creator()
    }

    class Creator : Parcelable.Creator<Values> {

        override fun createFromParcel(parcel: Parcel) =
            Values(
                if (parcel.readInt() != 0) {
                    parcel.readDouble()
                } else {
                    null
                },
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    parcel.readInt()
                } else {
                    null
                }
            )

        override fun newArray(size: Int) = arrayOfNulls<Values?>(size)
    }

    override fun describeContents(): Int = 0

    /**
     * ToolsResponse calls this with flags 0 for each map entry, so this layout is also part of the
     * parent's parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            if (rate != null) {
                writeInt(1)
                writeDouble(rate)
            } else {
                writeInt(0)
            }
            writeString(name)
            if (time != null) {
                writeInt(1)
                writeInt(time)
            } else {
                writeInt(0)
            }
        }
    }
}
