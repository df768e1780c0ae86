/*
 * Holds the status block of a market API response, filled by Gson from the snake_case JSON keys,
 * with every field nullable so a missing key stays null. It is also Parcelable: writeToParcel
 * flattens the fields and the nested Creator rebuilds them, so both must handle the same fields in
 * the same order and form.
 */
package com.blockchain.android.model.market

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Status(

    @SerializedName("error_message") val errorMessage: String? = null,
    @SerializedName("elapsed") val elapsed: Int? = null,
    @SerializedName("total_count") val totalCount: Int? = null,
    @SerializedName("credit_count") val creditCount: Int? = null,
    @SerializedName("error_code") val errorCode: Int? = null,
    @SerializedName("timestamp") val timestamp: String? = null,
    @SerializedName("notice") val notice: String? = null
) : Parcelable
{
    class Creator : Parcelable.Creator<Status> {
        /**
         * Kotlin evaluates arguments left to right, so the reads line up with the writes: one
         * string, four flag-and-int pairs, then two strings. For elapsed null and totalCount 5 the
         * parcel holds 0, 1, 5, which reads back as null and 5.
         */
        override fun createFromParcel(source: Parcel): Status = Status(
            source.readString(),
            if (source.readInt() != 0) source.readInt() else null,
            if (source.readInt() != 0) source.readInt() else null,
            if (source.readInt() != 0) source.readInt() else null,
            if (source.readInt() != 0) source.readInt() else null,
            source.readString(),
            source.readString()
        )
        override fun newArray(size: Int): Array<Status?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * Exposes CREATOR as a static field, which is where Android looks for a Parcelable's
         * creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Status> = Creator()
    }
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(errorMessage)
            // Nullable numbers are written as a presence flag followed by the value.
            if (elapsed != null) { writeInt(1); writeInt(elapsed) } else writeInt(0)
            if (totalCount != null) { writeInt(1); writeInt(totalCount) } else writeInt(0)
            if (creditCount != null) { writeInt(1); writeInt(creditCount) } else writeInt(0)
            if (errorCode != null) { writeInt(1); writeInt(errorCode) } else writeInt(0)
            writeString(timestamp)
            writeString(notice)
        }
    }
}
