/*
 * Carries four nullable strings, icon_url, link, type and title, from Gson-mapped JSON and writes
 * and reads them through a Parcel.
 */
package com.blockchain.android.model.coinbase

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ResourceUrlsItem(

		@field:SerializedName("icon_url")
		val iconUrl: String? = null,

		@field:SerializedName("link")
		val link: String? = null,

		@field:SerializedName("type")
		val type: String? = null,

		@field:SerializedName("title")
		val title: String? = null
) : Parcelable {
	override fun describeContents() = 0

	/**
	 * No presence flags are needed, because writeString accepts null and readString returns it, so
	 * each field takes one slot in the fixed order iconUrl, link, type, title.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
		writeString(iconUrl)
		writeString(link)
		writeString(type)
		writeString(title)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<ResourceUrlsItem> = object : Parcelable.Creator<ResourceUrlsItem> {
			override fun createFromParcel(source: Parcel): ResourceUrlsItem = with(source) {
				ResourceUrlsItem(
						readString(),
						readString(),
						readString(),
						readString()
				)
			}

			override fun newArray(size: Int): Array<ResourceUrlsItem?> = arrayOfNulls(size)
		}
	}
}
