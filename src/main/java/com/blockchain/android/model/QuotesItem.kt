/*
 * Holds one quote record that Gson parses from JSON: four time strings and a map of DataPrice
 * entries keyed by string. It is passed between Android components as a Parcelable. writeToParcel
 * and Creator.createFromParcel must go through the fields in the same order: time_low, time_open,
 * the quote map, time_close, then time_high.
 */
package com.blockchain.android.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.LinkedHashMap

data class QuotesItem(
    @SerializedName("time_low") val timeLow: String? = null,
    @SerializedName("time_open") val timeOpen: String? = null,
    @SerializedName("quote") val quote: Map<String, DataPrice>? = null,
    @SerializedName("time_close") val timeClose: String? = null,
    @SerializedName("time_high") val timeHigh: String? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuotesItem> = Creator()
    }

    class Creator : Parcelable.Creator<QuotesItem> {

        override fun createFromParcel(parcel: Parcel) =
            QuotesItem(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    // LinkedHashMap keeps the pairs in the order they were written, so the map
                    // keeps its iteration order after the round trip.
                    val map = LinkedHashMap<String, DataPrice>(size)
                    repeat(size) {
                        map[parcel.readString()!!] = DataPrice.CREATOR.createFromParcel(parcel)
                    }
                    map
                } else {
                    null
                },
                parcel.readString(),
                parcel.readString()
            )

        override fun newArray(size: Int) = arrayOfNulls<QuotesItem?>(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(timeLow)
            writeString(timeOpen)
            // A map {"USD": p} is written as 1, 1, "USD" and then p's own fields; a null map is
            // written as a single 0.
            if (quote != null) {
                writeInt(1)
                writeInt(quote.size)
                quote.forEach {
                    writeString(it.key)
                    it.value.writeToParcel(parcel, 0)
                }
            } else {
                writeInt(0)
            }
            writeString(timeClose)
            writeString(timeHigh)
        }
    }
}
