/*
 * Holds a response made of a list of DataItem plus a Status, with the same Gson and Parcelable
 * support as its entries. The list is parcelled as a presence flag, then a count, then each
 * DataItem written inline through its own writeToParcel. Status follows with its own presence
 * flag.
 */
package com.blockchain.android.model.market

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LastVolumeRankingResponse(

		@SerializedName("data")
		val data: List<DataItem>? = null,

		@SerializedName("status")
		val status: Status? = null

) : Parcelable {

	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		with(dest) {
			data?.let {
				writeInt(1)
				// The count precedes the items so the reader knows how many to read. With 3 items
				// the parcel holds 1, 3, then the three item bodies.
				writeInt(data.size)
				data.forEach {
					it.writeToParcel(this, 0)
				}
			} ?: writeInt(0)
			status?.let {
				writeInt(1)
				status.writeToParcel(this, 0)
			} ?: writeInt(0)
		}
	}

	companion object {

		@JvmField
		val CREATOR: Parcelable.Creator<LastVolumeRankingResponse> = object : Parcelable.Creator<LastVolumeRankingResponse> {

			override fun createFromParcel(parcel: Parcel) = LastVolumeRankingResponse(
					if (parcel.readInt() == 0) null else {
						// The list is pre-sized from the stored count, and the loop reads exactly
						// that many inline DataItem bodies.
						val size = parcel.readInt()
						val dataItems = ArrayList<DataItem>(size)
						for (i in 0 until size)
							dataItems.add(DataItem.CREATOR.createFromParcel(parcel))
						dataItems
					},
					if (parcel.readInt() == 0) null else Status.CREATOR.createFromParcel(parcel)
			)

			override fun newArray(size: Int) = arrayOfNulls<LastVolumeRankingResponse>(size)

		}

	}

}
