/*
 * Gson-mapped point of a price series with a timestamp, price and volume24h, which can be passed
 * as an Android Parcel. The timestamp is a non-null Long written without a flag, while price and
 * volume24h each get a presence flag.
 */
package com.blockchain.android.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PriceDatum(

	@field:SerializedName("timestamp")
	val timestamp: Long = 0,

	@field:SerializedName("price")
	val price: Double? = 0.0,

	@field:SerializedName("volume24h")
	val volume24h: Double? = 0.0
) : Parcelable
{
	// Reads the long first, then the two flagged doubles; a price written as null reads back null
	// rather than the 0.0 default.
	constructor(parcel: Parcel) : this(
			parcel.readLong(),
			if (parcel.readInt() != 0) parcel.readDouble() else null,
			if (parcel.readInt() != 0) parcel.readDouble() else null)

	override fun describeContents() = 0

	// Nullable values are preceded by a presence flag (1 or 0).
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeLong(this.timestamp)
		if (this.price != null) {
			dest.writeInt(1)
			dest.writeDouble(this.price)
		} else {
			dest.writeInt(0)
		}
		if (this.volume24h != null) {
			dest.writeInt(1)
			dest.writeDouble(this.volume24h)
		} else {
			dest.writeInt(0)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<PriceDatum> = object : Parcelable.Creator<PriceDatum> {
			override fun createFromParcel(parcel: Parcel): PriceDatum {
				return PriceDatum(parcel)
			}

			override fun newArray(size: Int): Array<PriceDatum?> {
				return arrayOfNulls(size)
			}
		}
	}

}
