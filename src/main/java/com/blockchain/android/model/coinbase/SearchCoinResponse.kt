/*
 * Holds a search result page from Gson-mapped JSON, a nullable Pagination plus a nullable list of
 * DataItem, and round-trips it through a Parcel. Each part is written behind its own 1 or 0
 * presence flag. createFromParcel reads them back in the same order, pagination first and then the
 * list.
 */
package com.blockchain.android.model.coinbase

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SearchCoinResponse(

		@field:SerializedName("pagination")
		val pagination: Pagination? = null,

		@field:SerializedName("data")
		val data: List<DataItem>? = null
) : Parcelable {
	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
		if (pagination != null) {
			writeInt(1)
			pagination.writeToParcel(dest, 0)
		} else {
			writeInt(0)
		}
		// With pagination null and three items, the parcel holds 0, 1, 3, then three DataItem
		// payloads.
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
		val CREATOR: Parcelable.Creator<SearchCoinResponse> = object : Parcelable.Creator<SearchCoinResponse> {
			override fun createFromParcel(source: Parcel): SearchCoinResponse = with(source) {
				SearchCoinResponse(
						(if(readInt()!=0) Pagination.CREATOR.createFromParcel(source) else null),
						(if(readInt()!=0){
							var count = readInt()
							val v = ArrayList<DataItem>(count)
							while (count != 0) {
								v.add(DataItem.CREATOR.createFromParcel(source))
								count--
							}
							v
						} else {
							null
						})
				)
			}

			override fun newArray(size: Int): Array<SearchCoinResponse?> = arrayOfNulls(size)
		}
	}
}
