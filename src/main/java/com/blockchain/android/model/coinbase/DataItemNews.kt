/*
 * Holds one news article parsed by Gson through field-targeted names, with its list of images, and
 * is parceled by hand. writeToParcel writes the five strings, then a flag, a count and each
 * ImagesItem's fields inline. createFromParcel reads them back in the same order and rebuilds the
 * list through ImagesItem.CREATOR, so ImagesItem's own write and read must also agree.
 */
package com.blockchain.android.model.coinbase

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One news article. Every field is nullable, and publicationDate is the raw UTC timestamp string.
 */
data class DataItemNews(

	@field:SerializedName("title")
	val title: String? = null,

	@field:SerializedName("description")
	val description: String? = null,

	@field:SerializedName("attribution_source")
	val attributionSource: String? = null,

	@field:SerializedName("link_url")
	val linkUrl: String? = null,

	@field:SerializedName("publication_date")
	val publicationDate: String? = null,

	@field:SerializedName("images")
	val images: List<ImagesItem>? = null
) : Parcelable {
	override fun describeContents() = 0

	/**
	 * with(dest) makes the Parcel the receiver, so the bare writeString and writeInt calls go to
	 * dest.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
		writeString(title)
		writeString(description)
		writeString(attributionSource)
		writeString(linkUrl)
		writeString(publicationDate)
		// Flag 1, the count, then each image; a null list is a lone 0.
		if (images != null) {
			writeInt(1)
			// The count sizes the ArrayList on reading and sets how many images to read. An empty
			// list writes 1 then 0; (1..0) is an empty range, so it comes back as an empty list,
			// not null.
			writeInt(images.size)
			images.forEach {
				it.writeToParcel(dest, 0)
			}
		} else {
			writeInt(0)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<DataItemNews> = object : Parcelable.Creator<DataItemNews> {
			override fun createFromParcel(source: Parcel): DataItemNews = source.run {
				// Named arguments evaluate in written order, matching writeToParcel.
				DataItemNews(
					title = readString(),
					description = readString(),
					attributionSource = readString(),
					linkUrl = readString(),
					publicationDate = readString(),
					images = if (readInt() == 0) null else readInt().let { count ->
						ArrayList<ImagesItem>(count).apply {
							(1..count).forEach { _ ->
								add(ImagesItem.CREATOR.createFromParcel(source))
							}
						}
					}
				)
			}

			// Slots start as null and are filled by the platform as elements are unparceled.
			override fun newArray(size: Int): Array<DataItemNews?> = arrayOfNulls(size)
		}
	}
}
