/*
 * Holds a ranking entry with an update time, an integer rank and a double value, all parsed by
 * Gson. It is parcelled as a string followed by flag-prefixed rank and value, and the Parcel
 * constructor reads them back in that order.
 */
package com.blockchain.android.model.coinbase

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PercentHolding(

		@SerializedName("updated_at")
    val updatedAt: String? =null,

		@SerializedName("rank")
    val rank: Int? =null,

		@SerializedName("value")
    val value: Double? =null
):Parcelable {
  override fun writeToParcel(parcel: Parcel, flags:Int) = with(parcel) {
    writeString(updatedAt)
    // rank and value each use a 0 or 1 presence flag, so rank 3 with no value writes 1, 3, 0.
    with(rank) {
      if (this == null) {
        parcel.writeInt(0)
      } else {
        parcel.writeInt(1)
        parcel.writeInt(this)
      }
    }
    with(value) {
      if (this == null) {
        parcel.writeInt(0)
      } else {
        parcel.writeInt(1)
        parcel.writeDouble(this)
      }
    }
  }

  override fun describeContents() = 0

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<PercentHolding> {
      override fun createFromParcel(parcel: Parcel) = PercentHolding(parcel)
      override fun newArray(size:Int) = arrayOfNulls<PercentHolding>(size)
    }
  }
  /**
   * Reads the string, then a flag and int, then a flag and double, and reads no number after a
   * flag of 0.
   */
  constructor(parcel: Parcel): this(
      parcel.readString(),
      parcel.run { if(readInt() != 0) readInt() else null },
      parcel.run { if(readInt() != 0) readDouble() else null })
}
