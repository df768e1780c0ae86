/*
 * Holds the status block of an API response, parsed by Gson, and carries it through a Parcel. Each
 * nullable Int is written as a presence flag, followed by the value only when it is present.
 * createFromParcel reads the flag before deciding whether to read a value, so both methods must
 * keep the same field order.
 */
package com.blockchain.android.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Status(
    @SerializedName("error_message") val errorMessage: String? = null,
    @SerializedName("elapsed") val elapsed: Int? = null,
    @SerializedName("credit_count") val creditCount: Int? = null,
    @SerializedName("error_code") val errorCode: Int? = null,
    @SerializedName("timestamp") val timestamp: String? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Status> = Creator()
    }

    class Creator : Parcelable.Creator<Status> {
        override fun createFromParcel(parcel: Parcel) =
            Status(
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    parcel.readInt()
                } else {
                    null
                },
                if (parcel.readInt() != 0) {
                    parcel.readInt()
                } else {
                    null
                },
                if (parcel.readInt() != 0) {
                    parcel.readInt()
                } else {
                    null
                },
                parcel.readString()
            )

        override fun newArray(size: Int) = arrayOfNulls<Status?>(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(errorMessage)
            // With elapsed = 5 and creditCount = null this writes 1, 5, then 0; the reader sees
            // the 0 and returns null without consuming a value.
            if (elapsed != null) {
                writeInt(1)
                writeInt(elapsed)
            } else {
                writeInt(0)
            }
            if (creditCount != null) {
                writeInt(1)
                writeInt(creditCount)
            } else {
                writeInt(0)
            }
            if (errorCode != null) {
                writeInt(1)
                writeInt(errorCode)
            } else {
                writeInt(0)
            }
            writeString(timestamp)
        }
    }
}
