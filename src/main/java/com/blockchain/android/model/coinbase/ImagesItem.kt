/*
 * Holds an image description and URL that Gson reads from the JSON keys "description" and "url".
 * It carries both strings through an Android Parcel in a fixed order, and the Parcel constructor
 * reads them back in that order.
 */
package com.blockchain.android.model.coinbase

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ImagesItem(

		@SerializedName("description")
    val description: String? =null,

		@SerializedName("url")
    val url: String? = null
):Parcelable {
  override fun writeToParcel(parcel: Parcel, flags:Int) = with(parcel) {
    writeString(description)
    writeString(url)
  }

  override fun describeContents() = 0

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<ImagesItem> {
      override fun createFromParcel(parcel: Parcel) = ImagesItem(parcel)
      override fun newArray(size:Int) = arrayOfNulls<ImagesItem>(size)
    }
  }
  /**
   * Reads the two strings in the order writeToParcel wrote them, so swapping the reads would put
   * the URL into description.
   */
  constructor(parcel: Parcel): this(
      parcel.readString(),
      parcel.readString())
}
