/*
 * Holds one ticker event, filled by Moshi from single-letter JSON keys, and writes it into an
 * Android Parcel and reads it back so it can be passed between components. Prices, volumes and
 * percentages stay as the strings received; times are longs, and trade ids and counts are ints.
 */
package com.blockchain.android.model.binance

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class TickerResponseItem(
    @Json(name = "c") val lastPrice: String,
    @Json(name = "C") val closeTime: Long,
    @Json(name = "e") val eventType: String,
    @Json(name = "E") val eventTime: Long,
    @Json(name = "F") val firstTradeId: Int,
    @Json(name = "h") val highPrice: String,
    @Json(name = "l") val lowPrice: String,
    @Json(name = "L") val lastTradeId: Int,
    @Json(name = "n") val totalTrade: Int,
    @Json(name = "o") val openPrice: String,
    @Json(name = "O") val openTime: Long,
    @Json(name = "p") val priceChange: String,
    @Json(name = "P") val priceChangePercent: String,
    @Json(name = "Q") val lastQuantity: String,
    @Json(name = "q") val totalQuoteVolume: String,
    @Json(name = "s") val symbol: String,
    @Json(name = "v") val totalBaseVolume: String,
    @Json(name = "w") val weightAveragePrice: String
) : Parcelable {

    /**
     * Writes fields in constructor order, and createFromParcel reads them back by position, so
     * adding, removing or reordering a property means changing both methods together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(lastPrice)
        parcel.writeLong(closeTime)
        parcel.writeString(eventType)
        parcel.writeLong(eventTime)
        parcel.writeInt(firstTradeId)
        parcel.writeString(highPrice)
        parcel.writeString(lowPrice)
        parcel.writeInt(lastTradeId)
        parcel.writeInt(totalTrade)
        parcel.writeString(openPrice)
        parcel.writeLong(openTime)
        parcel.writeString(priceChange)
        parcel.writeString(priceChangePercent)
        parcel.writeString(lastQuantity)
        parcel.writeString(totalQuoteVolume)
        parcel.writeString(symbol)
        parcel.writeString(totalBaseVolume)
        parcel.writeString(weightAveragePrice)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TickerResponseItem> = object :
            Parcelable.Creator<TickerResponseItem> {
            override fun createFromParcel(parcel: Parcel): TickerResponseItem {
                // Reads in the same order writeToParcel wrote; each !! throws if the parcel gives
                // back a null string.
                return TickerResponseItem(
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<TickerResponseItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
