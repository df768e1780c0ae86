/*
 * Holds an asset id with an optional correlation value. It writes itself to an Android Parcel and
 * rebuilds from one by position.
 */
package com.blockchain.android.model.coinbase

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AssetsItem(

	@field:SerializedName("correlation")
	val correlation: Double? = null,

	@field:SerializedName("id")
	val id: String? = null
) : Parcelable {
	override fun describeContents() = 0

	/**
	 * writeDouble cannot take a nullable Double, so a flag int comes first. A correlation of 0.5
	 * writes 1 then 0.5, while null writes only 0, and the id string follows either way.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
		when {
			correlation != null -> {
				writeInt(1)
				writeDouble(correlation)
			}
			else -> writeInt(0)
		}
		writeString(id)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<AssetsItem> = object : Parcelable.Creator<AssetsItem> {
			override fun createFromParcel(source: Parcel): AssetsItem = source.run {
				// Named arguments are evaluated in written order, so the flag and optional double
				// are read before the id, matching writeToParcel.
				AssetsItem(correlation = if (readInt() == 0) null else readDouble(), id = readString())
			}

			override fun newArray(size: Int): Array<AssetsItem?> = arrayOfNulls(size)
		}
	}
}
