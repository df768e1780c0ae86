/*
 * Wraps an optional DataInfo and moves it through a Parcel with a presence flag in front.
 */
package com.blockchain.android.model.coinbase

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CoinbaseInfoResponse(

	@field:SerializedName("data")
	val dataInfo: DataInfo? = null
) : Parcelable {
	override fun describeContents() = 0

	/**
	 * Writes a 1 followed by DataInfo's own parcel data, or a lone 0 when dataInfo is null.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		if (dataInfo != null) {
			dest.writeInt(1)
			dataInfo.writeToParcel(dest, 0)
		} else {
			dest.writeInt(0)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<CoinbaseInfoResponse> = object : Parcelable.Creator<CoinbaseInfoResponse> {
			// Reads the flag and, if it is nonzero, hands the rest of the parcel to
			// DataInfo.CREATOR. That creator must consume exactly what DataInfo.writeToParcel
			// wrote.
			override fun createFromParcel(source: Parcel) = CoinbaseInfoResponse(
				if (source.readInt() == 0) null else DataInfo.CREATOR.createFromParcel(source))

			override fun newArray(size: Int): Array<CoinbaseInfoResponse?> = arrayOfNulls(size)
		}
	}
}
