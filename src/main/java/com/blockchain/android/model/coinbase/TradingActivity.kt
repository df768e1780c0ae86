/*
 * Carries a timestamp string and an optional numeric value for one trading-activity signal. The
 * Parcel write and read steps are kept in matching order.
 */
package com.blockchain.android.model.coinbase

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TradingActivity(

	@SerializedName("updated_at")
	val updatedAt: String? = null,

	@SerializedName("value")
	val value: Double? = null
): Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// writeString accepts null on its own, so only the nullable Double needs a separate 1 or 0
		// presence flag before it.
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
		val CREATOR = object : Parcelable.Creator<TradingActivity> {
			override fun createFromParcel(parcel: Parcel): TradingActivity {
				return TradingActivity(
						parcel.readString(),
						if (parcel.readInt() != 0) parcel.readDouble() else null)
			}

			override fun newArray(size: Int): Array<TradingActivity?> {
				return arrayOfNulls(size)
			}
		}
	}
}
