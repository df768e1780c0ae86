/*
 * Holds a Gson-mapped price correlation payload, made of a nullable list of AssetsItem plus an
 * update stamp, and flattens it into a Parcel. writeToParcel and CREATOR.createFromParcel must
 * stay in lockstep: first a presence flag, then the item count and each item, then the string.
 */
package com.blockchain.android.model.coinbase

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PriceCorrelations(

		@field:SerializedName("assets")
		val assets: List<AssetsItem>? = null,

		@field:SerializedName("updated_at")
		val updatedAt: String? = null
) : Parcelable {
	override fun describeContents() = 0

	/**
	 * An empty list writes 1 then 0, so it comes back as an empty list, not null.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
		if (assets != null) {
			writeInt(1)
			writeInt(assets.size)
			assets.forEach{
				it.writeToParcel(dest, 0)
			}
		} else {
			writeInt(0)
		}
		writeString(updatedAt)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<PriceCorrelations> = object : Parcelable.Creator<PriceCorrelations> {
			override fun createFromParcel(source: Parcel): PriceCorrelations = with(source) {
				val assets = if(readInt()!=0){
					var count = readInt()
					val v = ArrayList<AssetsItem>(count)
					while (count != 0) {
						v.add(AssetsItem.CREATOR.createFromParcel(source))
						count--
					}
					v
				} else {
					null
				}
				PriceCorrelations(
						assets,
						readString()
				)
			}

			override fun newArray(size: Int): Array<PriceCorrelations?> = arrayOfNulls(size)
		}
	}
}
