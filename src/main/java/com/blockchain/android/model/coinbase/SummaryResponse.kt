/*
 * Wraps one optional DataSummary taken from the JSON key data, so it can travel in a Parcel with a
 * presence flag written ahead of the nested value.
 */
package com.blockchain.android.model.coinbase

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SummaryResponse(

	@SerializedName("data")
	val data: DataSummary? = null
): Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Presence flag, then the value if present
		if (data != null) {
			parcel.writeInt(1)
			data.writeToParcel(parcel, 0)
		} else {
			parcel.writeInt(0)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object {

		@JvmField
		val CREATOR = object : Parcelable.Creator<SummaryResponse> {
			override fun createFromParcel(parcel: Parcel): SummaryResponse {
				// A flag of 0 yields null without calling the nested creator, which matches the
				// lone 0 written for a missing value.
				return SummaryResponse(if (parcel.readInt() != 0) DataSummary.CREATOR.createFromParcel(parcel) else null)
			}

			override fun newArray(size: Int): Array<SummaryResponse?> {
				return arrayOfNulls(size)
			}
		}
	}
}
