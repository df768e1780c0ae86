/*
 * Wraps a map from string keys to Values and parcels it as a presence flag, the entry count, then
 * key and value pairs in iteration order.
 */
package com.blockchain.android.model.market

import android.os.Parcel
import android.os.Parcelable

data class Quote(

		val values: Map<String, Values>? = null

) : Parcelable {

	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		with(dest) {
			if (values != null) {
				writeInt(1)
				writeInt(values.size)
				for ((key, value) in values) {
					writeString(key)
					value.writeToParcel(this, 0)
				}
			} else {
				writeInt(0)
			}
		}
	}

	companion object {

		@JvmField
		val CREATOR: Parcelable.Creator<Quote> = object : Parcelable.Creator<Quote> {

			override fun createFromParcel(parcel: Parcel) = Quote(
					readValues(parcel)
			)

			override fun newArray(size: Int) = arrayOfNulls<Quote>(size)

			// A LinkedHashMap keeps the entries in the order they were written. With 2 entries the
			// parcel holds 1, 2, key, Values, key, Values.
			private fun readValues(parcel: Parcel): Map<String, Values>? {
				return if (parcel.readInt() != 0) {
					val n: Int = parcel.readInt()
					val map = LinkedHashMap<String, Values>(n)
					for (i in 0 until n) {
						map[parcel.readString()] = Values.CREATOR.createFromParcel(parcel)
					}
					map
				} else null
			}

		}

	}

}
