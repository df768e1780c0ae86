/*
 * Gson-mapped record with a symbol, name, id and a list of quote items, which can also be passed
 * as an Android Parcel. The Parcel constructor reads fields in exactly the order writeToParcel
 * writes them: two strings, a flagged int, then a flagged, length-prefixed list whose items are
 * handled by QuotesItem's own parcel code.
 */
package com.blockchain.android.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Data(

	@field:SerializedName("symbol")
	val symbol: String? = null,

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("id")
	val id: Int? = null,

	@field:SerializedName("quotes")
	val quotes: List<QuotesItem>? = null
) : Parcelable{
	/**
	 * Reads must mirror writeToParcel field for field, because a Parcel is read by position and
	 * any reordering shifts every later read.
	 */
	constructor(parcel: Parcel) : this(
			parcel.readString(),
			parcel.readString(),
			if (parcel.readInt() != 0) parcel.readInt() else null,
			if (parcel.readInt() != 0) {
				val size = parcel.readInt()
				// Example: a two-item list is read as flag 1, size 2, then two QuotesItem records.
				ArrayList<QuotesItem>(size).apply {
					repeat(size) {
						add(QuotesItem.CREATOR.createFromParcel(parcel))
					}
				}
			} else null)

	override fun describeContents() = 0

	// Nullable values are preceded by a presence flag (1 or 0).
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(this.symbol)
		dest.writeString(this.name)
		if (this.id != null) {
			dest.writeInt(1)
			dest.writeInt(this.id)
		} else {
			dest.writeInt(0)
		}
		if (this.quotes != null) {
			dest.writeInt(1)
			dest.writeInt(this.quotes.size)
			for (item in this.quotes) {
				item.writeToParcel(dest, 0)
			}
		} else {
			dest.writeInt(0)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Data> = object : Parcelable.Creator<Data> {
			override fun createFromParcel(parcel: Parcel): Data {
				return Data(parcel)
			}

			override fun newArray(size: Int): Array<Data?> {
				return arrayOfNulls(size)
			}
		}
	}

}
