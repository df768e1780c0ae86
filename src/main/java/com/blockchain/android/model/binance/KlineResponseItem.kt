/*
 * Carries one kline event's type, time, symbol and an optional candlestick, and writes them to and
 * reads them from an Android Parcel by hand. writeToParcel and the CREATOR's createFromParcel must
 * keep the same field order.
 */
package com.blockchain.android.model.binance

import android.os.Parcel
import android.os.Parcelable
import d.l.a.q
import kotlinx.android.parcel.Parcelize

@Parcelize
data class KlineResponseItem(
    @q(name = "e") val eventType: String,
    @q(name = "E") val eventTime: Long,
    @q(name = "s") val symbol: String,
    @q(name = "k") val candlestick: Candlestick? = null
) : Parcelable {

    // What @Parcelize would generate (its compiler plugin does not run under Maven): fields are
    // written by position, so this order must match createFromParcel.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(eventType)
        parcel.writeLong(eventTime)
        parcel.writeString(symbol)
        // A null candlestick is written as a single 0 marker. Otherwise a 1 marker is followed by
        // the candlestick's own fields; createFromParcel reads this marker to choose between the
        // two cases.
        if (candlestick == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            candlestick.writeToParcel(parcel, flags)
        }
    }

    /**
     * Returns 0 because no flag bits apply to these fields.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KlineResponseItem> = object :
            Parcelable.Creator<KlineResponseItem> {
            // Reads in writeToParcel's order; the !! throws if either string comes back null.
            override fun createFromParcel(parcel: Parcel): KlineResponseItem {
                return KlineResponseItem(
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readString()!!,
                    if (parcel.readInt() != 0) Candlestick.CREATOR.createFromParcel(parcel) else null
                )
            }

            // Gives an array of the requested size filled with nulls.
            override fun newArray(size: Int): Array<KlineResponseItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
