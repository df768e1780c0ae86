/*
 * Carries four nullable strings from a Gson-mapped JSON object and parcels them as plain strings.
 */
package com.blockchain.android.model.coinbase

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RelatedAssetsItem(

		@field:SerializedName("color")
		val color: String? = null,

		@field:SerializedName("name")
		val name: String? = null,

		@field:SerializedName("id")
		val id: String? = null,

		@field:SerializedName("slug")
		val slug: String? = null
) : Parcelable {
	override fun describeContents() = 0

	/**
	 * The order color, name, id, slug must match the readString calls in createFromParcel, since a
	 * Parcel keeps no field names; swapping two would silently mix values.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
		writeString(color)
		writeString(name)
		writeString(id)
		writeString(slug)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<RelatedAssetsItem> = object : Parcelable.Creator<RelatedAssetsItem> {
			override fun createFromParcel(source: Parcel): RelatedAssetsItem = with(source) {
				RelatedAssetsItem(
						readString(),
						readString(),
						readString(),
						readString()
				)
			}

			override fun newArray(size: Int): Array<RelatedAssetsItem?> = arrayOfNulls(size)
		}
	}
}
