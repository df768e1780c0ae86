/*
 * Holds a page of news items plus pagination data and moves both through a Parcel. Each nullable
 * part is preceded by a flag int, and the list also carries its length.
 */
package com.blockchain.android.model.coinbase

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CoinbaseNewsResponse(

	@field:SerializedName("pagination")
	val pagination: Pagination? = null,

	@field:SerializedName("data")
	val data: List<DataItemNews>? = null
) : Parcelable {
	override fun describeContents() = 0

	/**
	 * The layout is: flag and pagination, then flag, count and each item. With pagination present
	 * and two news items, the parcel holds 1, pagination, 1, 2, item, item.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
		if (pagination != null) {
			writeInt(1)
			pagination.writeToParcel(dest, 0)
		} else {
			writeInt(0)
		}
		if (data != null) {
			writeInt(1)
			writeInt(data.size)
			data.forEach {
				it.writeToParcel(dest, 0)
			}
		} else {
			writeInt(0)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<CoinbaseNewsResponse> = object : Parcelable.Creator<CoinbaseNewsResponse> {
			override fun createFromParcel(source: Parcel): CoinbaseNewsResponse = source.run {
				// Reads in the same order as writeToParcel. A count of 0 gives an empty range, so
				// an empty list comes back empty rather than null, keeping the two cases distinct.
				CoinbaseNewsResponse(
					pagination = if (readInt() == 0) null else Pagination.CREATOR.createFromParcel(source),
					data = if (readInt() == 0) null else readInt().let { count ->
						ArrayList<DataItemNews>(count).apply {
							(1..count).forEach { _ ->
								add(DataItemNews.CREATOR.createFromParcel(source))
							}
						}
					}
				)
			}

			override fun newArray(size: Int): Array<CoinbaseNewsResponse?> = arrayOfNulls(size)
		}
	}
}
