/*
 * Gson-mapped price snapshot that can also be passed as an Android Parcel. Every numeric field and
 * the timestamp string may be null. writeToParcel writes six flagged doubles in the order volume,
 * high, marketCap, low, close, open, then the timestamp string, and the Parcel constructor reads
 * the same sequence by position.
 */
package com.blockchain.android.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DataPrice(

	@field:SerializedName("volume")
	val volume: Double? = null,

	@field:SerializedName("high")
	val high: Double? = null,

	@field:SerializedName("market_cap")
	val marketCap: Double? = null,

	@field:SerializedName("low")
	val low: Double? = null,

	@field:SerializedName("close")
	val close: Double? = null,

	@field:SerializedName("open")
	val open: Double? = null,

	@field:SerializedName("timestamp")
	val timestamp: String? = null
) : Parcelable {
	/**
	 * Arguments map by position to the primary constructor, so the six flagged reads fill volume
	 * through open in declaration order; for example, a null high takes only a 0 flag and no
	 * double.
	 */
	constructor(parcel: Parcel) : this(
			if (parcel.readInt() != 0) parcel.readDouble() else null,
			if (parcel.readInt() != 0) parcel.readDouble() else null,
			if (parcel.readInt() != 0) parcel.readDouble() else null,
			if (parcel.readInt() != 0) parcel.readDouble() else null,
			if (parcel.readInt() != 0) parcel.readDouble() else null,
			if (parcel.readInt() != 0) parcel.readDouble() else null,
			parcel.readString())

	override fun describeContents() = 0

	// Nullable values are preceded by a presence flag (1 or 0).
	override fun writeToParcel(dest: Parcel, flags: Int) {
		if (this.volume != null) {
			dest.writeInt(1)
			dest.writeDouble(this.volume)
		} else {
			dest.writeInt(0)
		}
		if (this.high != null) {
			dest.writeInt(1)
			dest.writeDouble(this.high)
		} else {
			dest.writeInt(0)
		}
		if (this.marketCap != null) {
			dest.writeInt(1)
			dest.writeDouble(this.marketCap)
		} else {
			dest.writeInt(0)
		}
		if (this.low != null) {
			dest.writeInt(1)
			dest.writeDouble(this.low)
		} else {
			dest.writeInt(0)
		}
		if (this.close != null) {
			dest.writeInt(1)
			dest.writeDouble(this.close)
		} else {
			dest.writeInt(0)
		}
		if (this.open != null) {
			dest.writeInt(1)
			dest.writeDouble(this.open)
		} else {
			dest.writeInt(0)
		}
		// The timestamp needs no flag because writeString accepts null and readString returns it
		// as null.
		dest.writeString(this.timestamp)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<DataPrice> = object : Parcelable.Creator<DataPrice> {
			override fun createFromParcel(parcel: Parcel): DataPrice {
				return DataPrice(parcel)
			}

			override fun newArray(size: Int): Array<DataPrice?> {
				return arrayOfNulls(size)
			}
		}
	}

}
