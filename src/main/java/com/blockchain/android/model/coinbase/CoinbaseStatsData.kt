/*
 * Holds market statistics for one asset, parsed by Gson from snake_case keys, including a nested
 * signals object, and parceled by hand. writeToParcel writes seven strings in declaration order,
 * then an int flag and, when signals is present, the Signals fields inline; createFromParcel reads
 * the same sequence and passes the nested part to Signals.CREATOR. Signals' own write and read
 * order must therefore agree as well.
 */
package com.blockchain.android.model.coinbase

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Amounts arrive as decimal strings. Every field defaults to null, so CoinbaseStatsData() is an
 * empty row.
 */
data class CoinbaseStatsData(

	@SerializedName("base_id")
	val baseId: String? = null,

	@SerializedName("base")
	val base: String? = null,

	@SerializedName("currency")
	val currency: String? = null,

	@SerializedName("market_cap")
	val marketCap: String? = null,

	@SerializedName("volume_24h")
	val volume24h: String? = null,

	@SerializedName("all_time_high")
	val allTimeHigh: String? = null,

	@SerializedName("circulating_supply")
	val circulatingSupply: String? = null,

	@SerializedName("signals")
	val signals: Signals? = null
): Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// writeString accepts null and readString returns it, so the nullable strings need no flag
		// of their own.
		parcel.writeString(baseId)
		parcel.writeString(base)
		parcel.writeString(currency)
		parcel.writeString(marketCap)
		parcel.writeString(volume24h)
		parcel.writeString(allTimeHigh)
		parcel.writeString(circulatingSupply)
		// Presence flag, then the nested fields if present
		if (signals != null) {
			parcel.writeInt(1)
			// Signals is written inline without a class name, so the reader must call
			// Signals.CREATOR directly, as createFromParcel does.
			signals.writeToParcel(parcel, 0)
		} else {
			parcel.writeInt(0)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object {

		@JvmField
		val CREATOR = object : Parcelable.Creator<CoinbaseStatsData> {
			override fun createFromParcel(parcel: Parcel): CoinbaseStatsData {
				// Reads follow the write order exactly.
				return CoinbaseStatsData(
						parcel.readString(),
						parcel.readString(),
						parcel.readString(),
						parcel.readString(),
						parcel.readString(),
						parcel.readString(),
						parcel.readString(),
						if (parcel.readInt() != 0) Signals.CREATOR.createFromParcel(parcel) else null)
			}

			// The platform calls this to build a typed array when unparceling a list of these;
			// every slot starts as null.
			override fun newArray(size: Int): Array<CoinbaseStatsData?> {
				return arrayOfNulls(size)
			}
		}
	}
}
