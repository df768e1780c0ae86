/*
 * Gson-mapped wrapper pairing a Data payload with a Status, which can also be passed as an Android
 * Parcel. Each nested object is written after a presence flag by its own writeToParcel and read
 * back by its CREATOR, so the nested formats must stay in step with this one.
 */
package com.blockchain.android.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HistoricalResponse(

	@field:SerializedName("data")
	val data: Data? = null,

	@field:SerializedName("status")
	val status: Status? = null
) : Parcelable
{
	// A 0 flag skips the nested read entirely and leaves the field null.
	constructor(parcel: Parcel) : this(
			if (parcel.readInt() != 0) Data.CREATOR.createFromParcel(parcel) else null,
			if (parcel.readInt() != 0) Status.CREATOR.createFromParcel(parcel) else null)

	override fun describeContents() = 0

	// Nullable values are preceded by a presence flag (1 or 0).
	override fun writeToParcel(dest: Parcel, flags: Int) {
		if (this.data != null) {
			dest.writeInt(1)
			this.data.writeToParcel(dest, 0)
		} else {
			dest.writeInt(0)
		}
		if (this.status != null) {
			dest.writeInt(1)
			this.status.writeToParcel(dest, 0)
		} else {
			dest.writeInt(0)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<HistoricalResponse> = object : Parcelable.Creator<HistoricalResponse> {
			override fun createFromParcel(parcel: Parcel): HistoricalResponse {
				return HistoricalResponse(parcel)
			}

			override fun newArray(size: Int): Array<HistoricalResponse?> {
				return arrayOfNulls(size)
			}
		}
	}

}
