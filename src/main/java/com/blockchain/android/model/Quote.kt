/*
 * Parcelable wrapper around an optional map of DataPrice entries keyed by string. writeToParcel
 * writes a presence flag, the entry count, then each key followed by its DataPrice. The Parcel
 * constructor rebuilds a LinkedHashMap from that same sequence, so entries keep their written
 * order.
 */
package com.blockchain.android.model

import android.os.Parcel
import android.os.Parcelable

data class Quote(
         val dataPrice: Map<String, DataPrice>? = null
) : Parcelable
{
	@Suppress("UNCHECKED_CAST")
	constructor(parcel: Parcel) : this(
			if (parcel.readInt() != 0) {
				val size = parcel.readInt()
				// The map is built with nullable keys because readString may return null, and is
				// then cast to the non-null key type.
				LinkedHashMap<String?, DataPrice>(size).apply {
					repeat(size) {
						put(parcel.readString(), DataPrice.CREATOR.createFromParcel(parcel))
					}
				} as Map<String, DataPrice>
			} else null)

	override fun describeContents() = 0

	// A presence flag (1 or 0) precedes the map; entries follow its size.
	override fun writeToParcel(dest: Parcel, flags: Int) {
		if (this.dataPrice != null) {
			dest.writeInt(1)
			dest.writeInt(this.dataPrice.size)
			for ((key, value) in this.dataPrice) {
				dest.writeString(key)
				value.writeToParcel(dest, 0)
			}
		} else {
			dest.writeInt(0)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Quote> = object : Parcelable.Creator<Quote> {
			override fun createFromParcel(parcel: Parcel): Quote {
				return Quote(parcel)
			}

			override fun newArray(size: Int): Array<Quote?> {
				return arrayOfNulls(size)
			}
		}
	}

}
