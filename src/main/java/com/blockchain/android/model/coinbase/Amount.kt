/*
 * Holds a money amount as three nullable strings and lets it travel through an Android Parcel.
 */
package com.blockchain.android.model.coinbase

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Amount(

	@field:SerializedName("amount")
	val amount: String? = null,

	@field:SerializedName("scale")
	val scale: String? = null,

	@field:SerializedName("currency")
	val currency: String? = null
) : Parcelable {
	/**
	 * Writes amount, scale and currency in that order. createFromParcel reads three strings back
	 * by position, so reordering either side would silently swap the fields.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(amount)
		dest.writeString(scale)
		dest.writeString(currency)
	}

	/**
	 * Zero means the parcel holds no file descriptors.
	 */
	override fun describeContents() = 0

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Amount> = object : Parcelable.Creator<Amount> {
			override fun createFromParcel(source: Parcel): Amount = source.run { Amount(readString(), readString(), readString()) }
			override fun newArray(size: Int): Array<Amount?> = arrayOfNulls(size)
		}
	}
}
