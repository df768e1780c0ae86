/*
 * Holds one candle's open, close, high and low prices as JSON decimal strings mapped by Moshi's
 * @Json names, plus whether its interval has closed, and travels between Android components as a
 * Parcelable. writeToParcel and CREATOR.createFromParcel are a pair: four strings in declaration
 * order, then the flag as an int, read back in the same sequence, so a new field needs the same
 * position in both.
 */
package com.blockchain.android.model.binance

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * The "k" object of a kline event. Prices arrive as decimal strings and may be missing.
 */
data class Candlestick(
    @Json(name = "o") val openPrice: String? = null,
    @Json(name = "c") val closePrice: String? = null,
    @Json(name = "h") val highPrice: String? = null,
    @Json(name = "l") val lowPrice: String? = null,
    @Json(name = "x") val klineClosed: Boolean = false
) : Parcelable {

    /**
     * Fields are written by position, so this order must match createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(openPrice)
        parcel.writeString(closePrice)
        parcel.writeString(highPrice)
        parcel.writeString(lowPrice)
        // The flag travels as 1 or 0, and createFromParcel treats any nonzero int as true.
        parcel.writeInt(if (klineClosed) 1 else 0)
    }

    /**
     * 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Candlestick> = object :
            Parcelable.Creator<Candlestick> {
            override fun createFromParcel(parcel: Parcel): Candlestick {
                return Candlestick(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<Candlestick?> {
                return arrayOfNulls(size)
            }
        }
    }
}
