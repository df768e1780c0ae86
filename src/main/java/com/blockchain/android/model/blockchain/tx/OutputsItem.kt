/*
 * Describes a transaction output that Gson parses and that can be packed into a Parcel. The two
 * strings are written first, then spent and value, each as a presence flag followed by its
 * payload. Creator reads them back in that same order, and CREATOR is the static entry Android
 * uses.
 */
package com.blockchain.android.model.blockchain.tx

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OutputsItem(
    @SerializedName("pkscript")
    val pkscript: String? = null,

    @SerializedName("address")
    val address: String? = null,

    @SerializedName("spent")
    val spent: Boolean? = null,

    @SerializedName("value")
    val value: Long? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are written as a presence flag followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString encodes null itself, so these strings need no presence flag.
        parcel.writeString(this.pkscript)
        parcel.writeString(this.address)
        if (this.spent != null) {
            parcel.writeInt(1)
            // A non-null spent writes two Ints, 1 then 1 for true or 1 then 0 for false, while
            // null writes a single 0.
            parcel.writeInt(if (this.spent) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        if (this.value != null) {
            parcel.writeInt(1)
            parcel.writeLong(this.value)
        } else {
            parcel.writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<OutputsItem> {

        /**
         * Each flag is read first, because reading a payload after a 0 flag would consume bytes
         * that were never written.
         */
        override fun createFromParcel(parcel: Parcel): OutputsItem {
            return OutputsItem(
                pkscript = parcel.readString(),
                address = parcel.readString(),
                spent = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                value = if (parcel.readInt() != 0) parcel.readLong() else null
            )
        }
        override fun newArray(size: Int): Array<OutputsItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<OutputsItem> = Creator()
    }
}
