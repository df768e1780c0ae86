/*
 * Holds one set of market figures for a quote, parsed by Gson from snake_case JSON keys, with
 * every field nullable. It goes through a Parcel the same way as Status: writeToParcel writes each
 * field in declaration order and the nested Creator reads them back in that order, so adding or
 * moving a field means changing both.
 */
package com.blockchain.android.model.market

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Values(

    @SerializedName("percent_change_1h") val percentChange1h: Double? = null,
    @SerializedName("last_updated") val lastUpdated: String? = null,
    @SerializedName("percent_change_24h") val percentChange24h: Double? = null,
    @SerializedName("market_cap") val marketCap: Double? = null,
    @SerializedName("price") val price: Double? = null,
    @SerializedName("volume_24h") val volume24h: Double? = null,
    @SerializedName("percent_change_7d") val percentChange7d: Double? = null
) : Parcelable {

    class Creator : Parcelable.Creator<Values> {
        /**
         * Each flag is read before its double, and a 0 flag reads no double. A null price
         * therefore takes one int, while a price of 42.5 reads as 1 and then 42.5.
         */
        override fun createFromParcel(source: Parcel): Values = Values(
            if (source.readInt() != 0) source.readDouble() else null,
            source.readString(),
            if (source.readInt() != 0) source.readDouble() else null,
            if (source.readInt() != 0) source.readDouble() else null,
            if (source.readInt() != 0) source.readDouble() else null,
            if (source.readInt() != 0) source.readDouble() else null,
            if (source.readInt() != 0) source.readDouble() else null
        )
        override fun newArray(size: Int): Array<Values?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Values> = Creator()
    }
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // Nullable numbers are written as a presence flag followed by the value.
            if (percentChange1h != null) { writeInt(1); writeDouble(percentChange1h) } else writeInt(0)
            // The string is written without a flag because a Parcel string can carry null itself;
            // it comes second, so the Creator must also read it second.
            writeString(lastUpdated)
            if (percentChange24h != null) { writeInt(1); writeDouble(percentChange24h) } else writeInt(0)
            if (marketCap != null) { writeInt(1); writeDouble(marketCap) } else writeInt(0)
            if (price != null) { writeInt(1); writeDouble(price) } else writeInt(0)
            if (volume24h != null) { writeInt(1); writeDouble(volume24h) } else writeInt(0)
            if (percentChange7d != null) { writeInt(1); writeDouble(percentChange7d) } else writeInt(0)
        }
    }
}
