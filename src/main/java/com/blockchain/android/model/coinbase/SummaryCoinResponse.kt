/*
 * Wraps the optional list of DataItem entries found under the JSON key data, and writes it into a
 * Parcel so it can be passed as a Parcelable.
 */
package com.blockchain.android.model.coinbase

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SummaryCoinResponse(

	@SerializedName("data")
	val dataSummaryCoin: List<DataItem>? = null
): Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Presence flag, then the item count, then each item
		if (dataSummaryCoin != null) {
			parcel.writeInt(1)
			parcel.writeInt(dataSummaryCoin.size)
			for (item in dataSummaryCoin) {
				item.writeToParcel(parcel, 0)
			}
		} else {
			parcel.writeInt(0)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object {

		@JvmField
		val CREATOR = object : Parcelable.Creator<SummaryCoinResponse> {
			override fun createFromParcel(parcel: Parcel): SummaryCoinResponse {
				return SummaryCoinResponse(
						if (parcel.readInt() != 0) {
							// The count written by writeToParcel sizes the list and bounds the
							// loop. An empty list is written as flag 1 then count 0, so it reads
							// back as an empty list rather than null.
							val size = parcel.readInt()
							ArrayList<DataItem>(size).apply {
								for (i in 0.until(size)) {
									add(DataItem.CREATOR.createFromParcel(parcel))
								}
							}
						} else {
							null
						})
			}

			override fun newArray(size: Int): Array<SummaryCoinResponse?> {
				return arrayOfNulls(size)
			}
		}
	}
}
