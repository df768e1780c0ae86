/*
 * Holds a summary of one asset (latest price, percent change, market cap) as parsed by Gson and
 * parceled by hand. Strings go through writeString, which carries null. percentChange, a nullable
 * Double, gets a 0/1 flag with the double only after a 1. marketCap comes after it, so
 * createFromParcel must read the flag and the optional double before the last string.
 */
package com.blockchain.android.model.coinbase

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a summary missing any key still parses.
 */
data class DataSummary(

	@SerializedName("base")
	val base: String? = null,

	@SerializedName("name")
	val name: String? = null,

	@SerializedName("currency")
	val currency: String? = null,

	@SerializedName("latest")
	val latest: String? = null,

	@SerializedName("percent_change")
	val percentChange: Double? = null,

	@SerializedName("market_cap")
	val marketCap: String? = null
): Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(base)
		parcel.writeString(name)
		parcel.writeString(currency)
		parcel.writeString(latest)
		// Presence flag, then the value if present
		if (percentChange != null) {
			parcel.writeInt(1)
			// Parcel's double write has no null, hence the flag. For percentChange = 2.5 the
			// parcel holds 1 then 2.5; for null it holds only 0, and readDouble is skipped.
			parcel.writeDouble(percentChange)
		} else {
			parcel.writeInt(0)
		}
		parcel.writeString(marketCap)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object {

		@JvmField
		val CREATOR = object : Parcelable.Creator<DataSummary> {
			override fun createFromParcel(parcel: Parcel): DataSummary {
				// Reads follow the write order exactly.
				return DataSummary(
						parcel.readString(),
						parcel.readString(),
						parcel.readString(),
						parcel.readString(),
						if (parcel.readInt() != 0) parcel.readDouble() else null,
						parcel.readString())
			}

			override fun newArray(size: Int): Array<DataSummary?> {
				return arrayOfNulls(size)
			}
		}
	}
}
