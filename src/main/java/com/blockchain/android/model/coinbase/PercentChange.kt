/*
 * Holds percentage changes over six periods (all, week, hour, month, year, day), each optional and
 * parsed by Gson. Parcel has no nullable double, so each field is written as a 0 or 1 flag
 * followed, when 1, by the double. The Parcel constructor reads six such pairs in the same order
 * to rebuild the object.
 */
package com.blockchain.android.model.coinbase

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PercentChange(

		@SerializedName("all")
    val all: Double? =null,

		@SerializedName("week")
    val week: Double? =null,

		@SerializedName("hour")
    val hour: Double? =null,

		@SerializedName("month")
    val month: Double? =null,

		@SerializedName("year")
    val year: Double? =null,

		@SerializedName("day")
    val day: Double? =null
):Parcelable {
  override fun writeToParcel(parcel: Parcel, flags:Int) = with(parcel) {
    // A null field takes one 4-byte flag, while a value such as 2.5 takes the flag 1 plus an
    // 8-byte double, so the parcelled size depends on how many fields are present.
    with(all) {
      if (this == null) {
        parcel.writeInt(0)
      } else {
        parcel.writeInt(1)
        parcel.writeDouble(this)
      }
    }
    with(week) {
      if (this == null) {
        parcel.writeInt(0)
      } else {
        parcel.writeInt(1)
        parcel.writeDouble(this)
      }
    }
    with(hour) {
      if (this == null) {
        parcel.writeInt(0)
      } else {
        parcel.writeInt(1)
        parcel.writeDouble(this)
      }
    }
    with(month) {
      if (this == null) {
        parcel.writeInt(0)
      } else {
        parcel.writeInt(1)
        parcel.writeDouble(this)
      }
    }
    with(year) {
      if (this == null) {
        parcel.writeInt(0)
      } else {
        parcel.writeInt(1)
        parcel.writeDouble(this)
      }
    }
    with(day) {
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
    val CREATOR = object : Parcelable.Creator<PercentChange> {
      override fun createFromParcel(parcel: Parcel) = PercentChange(parcel)
      override fun newArray(size:Int) = arrayOfNulls<PercentChange>(size)
    }
  }
  /**
   * Arguments follow the primary constructor order all, week, hour, month, year, day, which
   * matches the write order. A flag of 0 yields null without reading a double.
   */
  constructor(parcel: Parcel): this(
      parcel.run { if(readInt() != 0) readDouble() else null },
      parcel.run { if(readInt() != 0) readDouble() else null },
      parcel.run { if(readInt() != 0) readDouble() else null },
      parcel.run { if(readInt() != 0) readDouble() else null },
      parcel.run { if(readInt() != 0) readDouble() else null },
      parcel.run { if(readInt() != 0) readDouble() else null })
}
