/*
 * Pairs a nullable LatestPrice with the latest string, mapped by Gson from latest_price and
 * latest, and round-trips both through a Parcel.
 */
package com.blockchain.android.model.coinbase

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Prices(

		@field:SerializedName("latest_price")
		val latestPrice: LatestPrice? = null,

		@field:SerializedName("latest")
		val latest: String? = null
) : Parcelable {
	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
		// A 1 or 0 flag comes first so the reader knows whether a LatestPrice payload follows
		// before the latest string.
		if (latestPrice != null) {
			writeInt(1)
			latestPrice.writeToParcel(dest, 0)
		} else {
			writeInt(0)
		}
		writeString(latest)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Prices> = object : Parcelable.Creator<Prices> {
			override fun createFromParcel(source: Parcel): Prices = with(source) {
				Prices(
						if (readInt()!=0) LatestPrice.CREATOR.createFromParcel(source) else null,
						readString()
						)
			}

			override fun newArray(size: Int): Array<Prices?> = arrayOfNulls(size)
		}
	}
}
