package com.blockchain.android.model.trade

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
The Stats24hour class contains fields to be filled with the stats data
of a product.
 */
data class Stats24hour(

    /**
    Volume indicates how much of the product has been traded
    in the last 24 hours.
     */
    @SerializedName("volume")
    val volume: String?=null,

    /**
    Contains information about the trading price of the product in the past
    24 hours.
     */
    @SerializedName("high")
    val high: String?=null,

    /**
     * Contains the current price of the product.
     */
    @SerializedName("last")
    val last: String?=null,

    /**
     * Contains information about the lowest trading price of the product in the
     * past 24 hours.
     */
    @SerializedName("low")
    val low: String?=null,

    /**
     * Contains information about the starting trading price of the product in the
     * past 24 hours.
     */
    @SerializedName("open")
    val open: String?=null

) : Parcelable {
    /**
     * No file descriptors are written, so no contents flag is set.
     */
    override fun describeContents() = 0

    /**
     * Fields are written in constructor order. createFromParcel reads them back by position, so
     * both orders must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(volume)
        parcel.writeString(high)
        parcel.writeString(this.last)
        parcel.writeString(low)
        parcel.writeString(open)
    }

    companion object {
        /**
         * Android looks up a static CREATOR field, and JvmField exposes it as one rather than a
         * companion getter.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Stats24hour> = Creator()
    }

    class Creator : Parcelable.Creator<Stats24hour> {

        /**
         * Reads mirror writeToParcel: volume, high, last, low, open. A null string reads back as
         * null.
         */
        override fun createFromParcel(parcel: Parcel): Stats24hour {
            return Stats24hour(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Stats24hour?> {
            return arrayOfNulls(size)
        }
    }
}
