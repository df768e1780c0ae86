/*
 * Wraps a Gson-mapped list of DataPriceItem under the JSON key data and carries it through a
 * Parcel, with writeToParcel and CREATOR using the same sequence.
 */
package com.blockchain.android.model.coinbase

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PriceResponse(

		@field:SerializedName("data")
        val data: List<DataPriceItem>? = null
) : Parcelable {
	override fun describeContents() = 0

	/**
	 * For two items the parcel gets 1, 2, then both item payloads; a null list gets a lone 0.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
		if (data != null) {
			writeInt(1)
			writeInt(data.size)
			data.forEach{
				it.writeToParcel(dest, 0)
			}
		} else {
			writeInt(0)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<PriceResponse> = object : Parcelable.Creator<PriceResponse> {
			override fun createFromParcel(source: Parcel): PriceResponse = with(source) {
				PriceResponse(
						if(readInt()!=0){
							var count = readInt()
							val v = ArrayList<DataPriceItem>(count)
							// Counts down so exactly the written number of items is read back.
							while (count != 0) {
								v.add(DataPriceItem.CREATOR.createFromParcel(source))
								count--
							}
							v
						} else {
							null
						},)
			}

			override fun newArray(size: Int): Array<PriceResponse?> = arrayOfNulls(size)
		}
	}
}
