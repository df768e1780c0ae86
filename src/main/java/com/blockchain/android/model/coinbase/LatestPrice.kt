/*
 * Holds a price snapshot parsed by Gson: a nested Amount, a nested PercentChange and a timestamp
 * string. When parcelled, each nested object is preceded by a 0 or 1 presence flag and then
 * written by its own writeToParcel. The Parcel constructor reads the flags and objects back in the
 * same order.
 */
package com.blockchain.android.model.coinbase

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LatestPrice(

		@SerializedName("amount")
    val amount: Amount? =null,

		@SerializedName("percent_change")
    val percentChange: PercentChange? =null,

		@SerializedName("timestamp")
    val timestamp: String? =null
):Parcelable {
  override fun writeToParcel(parcel: Parcel, flags:Int) = with(parcel) {
    // A null amount writes only the flag 0, while a present one writes 1 followed by the Amount's
    // own fields.
    with(amount) {
      if (this == null) {
        parcel.writeInt(0)
      } else {
        parcel.writeInt(1)
        writeToParcel(parcel, 0)
      }
    }
    with(percentChange) {
      if (this == null) {
        parcel.writeInt(0)
      } else {
        parcel.writeInt(1)
        writeToParcel(parcel, 0)
      }
    }
    writeString(timestamp)
  }

  override fun describeContents() = 0

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<LatestPrice> {
      override fun createFromParcel(parcel: Parcel) = LatestPrice(parcel)
      override fun newArray(size:Int) = arrayOfNulls<LatestPrice>(size)
    }
  }
  /**
   * A nonzero flag hands the Parcel to that type's CREATOR, which must read exactly what its
   * writeToParcel wrote, or the timestamp is read from the wrong position.
   */
  constructor(parcel: Parcel): this(
      parcel.run { if(readInt() != 0) Amount.CREATOR.createFromParcel(parcel) else null },
      parcel.run { if(readInt() != 0) PercentChange.CREATOR.createFromParcel(parcel) else null },
      parcel.readString())
}
