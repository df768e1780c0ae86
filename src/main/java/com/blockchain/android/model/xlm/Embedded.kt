/*
 * Wraps the list of RecordsItem entries found under the "records" key. It flattens the list into a
 * Parcel as a presence flag, then a count, then each item written by RecordsItem itself.
 */
package com.blockchain.android.model.xlm

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Embedded(
        @SerializedName("records") val records: List<RecordsItem>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 0 here marks a null list, while an empty list writes 1 and then a size of 0, so null
        // and empty stay distinct after a round trip.
        parcel.writeInt(if (records != null) 1 else 0)
        records?.let {
            parcel.writeInt(it.size)
            // Each item is written inline rather than through writeParcelable, so no class name is
            // stored and the reader must call RecordsItem.CREATOR directly.
            it.forEach { records ->
                records.writeToParcel(parcel, 0)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Embedded> {
        override fun createFromParcel(parcel: Parcel): Embedded {
            return Embedded(
                    parcel.readInt().let {
                        if (it != 0) {
                            // This count sizes the ArrayList and drives repeat, so it must match
                            // the number of items written; for example, a size of 3 reads three
                            // RecordsItem values in order.
                            val size = parcel.readInt()
                            ArrayList<RecordsItem>(size).apply {
                                repeat(size) { add(RecordsItem.CREATOR.createFromParcel(parcel)) }
                            }
                        } else null
                    })
        }

        override fun newArray(size: Int): Array<Embedded?> {
            return arrayOfNulls(size)
        }
    }

}
