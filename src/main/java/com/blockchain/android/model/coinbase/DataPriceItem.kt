/*
 * Holds the price series of one asset in one currency, parsed by Gson and parceled by hand. base
 * and currency go as strings, then a 0/1 flag and, if set, the Prices fields inline, which are
 * read back through Prices.CREATOR in the same order.
 */
package com.blockchain.android.model.coinbase

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DataPriceItem(

		@field:SerializedName("base")
		val base: String? = null,

		@field:SerializedName("currency")
		val currency: String? = null,

		@field:SerializedName("prices")
		val prices: Prices? = null
) : Parcelable {
	override fun describeContents() = 0

	/**
	 * The strings carry their own null marker; prices gets a 0/1 flag before its own fields.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
		writeString(base)
		writeString(currency)
		if (prices != null) {
			writeInt(1)
			prices.writeToParcel(dest, 0)
		} else {
			writeInt(0)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<DataPriceItem> = object : Parcelable.Creator<DataPriceItem> {
			// with(source) makes the Parcel the receiver. The three constructor arguments are
			// evaluated left to right, which keeps the reads in write order.
			override fun createFromParcel(source: Parcel): DataPriceItem = with(source) {
				DataPriceItem(
						readString(),
						readString(),
						if (readInt() != 0) Prices.CREATOR.createFromParcel(source) else null
						)
			}

			override fun newArray(size: Int): Array<DataPriceItem?> = arrayOfNulls(size)
		}
	}
}
