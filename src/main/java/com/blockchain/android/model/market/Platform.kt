/*
 * Describes the platform record nested inside DataItem. The three strings and slug are written
 * directly, and the nullable id gets a presence flag. DataItem writes and reads this record
 * inline, so the field order here must match createFromParcel or DataItem's later fields would be
 * misread.
 */
package com.blockchain.android.model.market

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Platform(

		@SerializedName("symbol")
		val symbol: String? = null,

		@SerializedName("name")
		val name: String? = null,

		@SerializedName("token_address")
		val tokenAddress: String? = null,

		@SerializedName("id")
		val id: Int? = null,

		@SerializedName("slug")
		val slug: String? = null

) : Parcelable {

	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		with(dest) {
			writeString(symbol)
			writeString(name)
			writeString(tokenAddress)
			// The id is written after a 1, or only a 0 is written when id is null.
			if (id != null) {
				writeInt(1)
				writeInt(id)
			} else {
				writeInt(0)
			}
			writeString(slug)
		}
	}

	companion object {

		@JvmField
		val CREATOR: Parcelable.Creator<Platform> = object : Parcelable.Creator<Platform> {

			// Reads the fields in the same order writeToParcel wrote them: three strings, the
			// flagged id, then slug.
			override fun createFromParcel(parcel: Parcel) = Platform(
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					if (parcel.readInt() == 0) null else parcel.readInt(),
					parcel.readString()
			)

			override fun newArray(size: Int) = arrayOfNulls<Platform>(size)

		}

	}

}
