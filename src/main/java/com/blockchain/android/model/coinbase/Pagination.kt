/*
 * Holds the paging cursors, URIs, limit, order and timestamp that Gson reads from a list response,
 * and round-trips them through a Parcel. writeToParcel writes nine values, with limit stored as a
 * flag plus an int. The Parcel constructor must read them in exactly that sequence, because Parcel
 * values carry no names.
 */
package com.blockchain.android.model.coinbase

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Pagination(

		@SerializedName("ending_before")
    val endingBefore: String? =null,

		@SerializedName("previous_ending_before")
    val previousEndingBefore: String? =null,

		@SerializedName("limit")
    val limit: Int? =null,

		@SerializedName("previous_uri")
    val previousUri: String? =null,

		@SerializedName("next_starting_after")
    val nextStartingAfter: String? =null,

		@SerializedName("starting_after")
    val startingAfter: String? =null,

		@SerializedName("next_uri")
    val nextUri: String? =null,

		@SerializedName("order")
    val order: String? =null,

		@SerializedName("timestamp")
    val timestamp: String? =null
):Parcelable {
  override fun writeToParcel(parcel: Parcel, flags:Int) = with(parcel) {
    writeString(endingBefore)
    writeString(previousEndingBefore)
    // limit is an Int?, which writeInt cannot take directly, so null becomes a single 0 and a
    // value such as 25 becomes 1 followed by 25.
    with(limit) {
      if (this == null) {
        parcel.writeInt(0)
      } else {
        parcel.writeInt(1)
        parcel.writeInt(this)
      }
    }
    writeString(previousUri)
    writeString(nextStartingAfter)
    writeString(startingAfter)
    writeString(nextUri)
    writeString(order)
    writeString(timestamp)
  }

  override fun describeContents() = 0

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<Pagination> {
      override fun createFromParcel(parcel: Parcel) = Pagination(parcel)
      override fun newArray(size:Int) = arrayOfNulls<Pagination>(size)
    }
  }
  /**
   * Reads back in positional order: two strings, the flagged limit, then six strings, so a
   * reordering in either method shifts every later field.
   */
  constructor(parcel: Parcel): this(
      parcel.readString(),
      parcel.readString(),
      parcel.run { if(readInt() != 0) readInt() else null },
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readString())
}
