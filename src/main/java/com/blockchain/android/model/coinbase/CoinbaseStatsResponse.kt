/*
 * Wraps the stats response, whose "data" object is a CoinbaseStatsData. Parceling writes a 0/1
 * flag and then the CoinbaseStatsData fields inline, and createFromParcel reads the flag before
 * handing the rest to CoinbaseStatsData.CREATOR.
 */
package com.blockchain.android.model.coinbase

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CoinbaseStatsResponse(

	@SerializedName("data")
	val data: CoinbaseStatsData? = null
): Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Presence flag, then the value if present
		if (data != null) {
			parcel.writeInt(1)
			data.writeToParcel(parcel, 0)
		} else {
			parcel.writeInt(0)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object {

		@JvmField
		val CREATOR = object : Parcelable.Creator<CoinbaseStatsResponse> {
			override fun createFromParcel(parcel: Parcel): CoinbaseStatsResponse {
				// A 0 flag gives null data, the same result as a JSON body with no "data" key.
				return CoinbaseStatsResponse(if (parcel.readInt() != 0) CoinbaseStatsData.CREATOR.createFromParcel(parcel) else null)
			}

			override fun newArray(size: Int): Array<CoinbaseStatsResponse?> {
				return arrayOfNulls(size)
			}
		}
	}
}
