package com.blockchain.android.model.coinbase

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class HoldTime(

	@SerializedName("updated_at")
	val updatedAt: String? = null,

	@SerializedName("value")
	val value: Double? = null
): Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// updatedAt carries its own null marker; the Double needs a presence flag.
		parcel.writeString(updatedAt)
		if (value != null) {
			parcel.writeInt(1)
			parcel.writeDouble(value)
		} else {
			parcel.writeInt(0)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object {

		@JvmField
		val CREATOR = object : Parcelable.Creator<HoldTime> {
			override fun createFromParcel(parcel: Parcel): HoldTime {
				return HoldTime(
						parcel.readString(),
						if (parcel.readInt() != 0) parcel.readDouble() else null)
			}

			override fun newArray(size: Int): Array<HoldTime?> {
				return arrayOfNulls(size)
			}
		}
	}
}
