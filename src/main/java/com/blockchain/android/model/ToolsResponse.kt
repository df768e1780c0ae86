/*
 * Wraps a string-keyed map of Values and packs it into a Parcel as a null flag, then a size, then
 * each key followed by its Values fields.
 */
package com.blockchain.android.model

import android.os.Parcel
import android.os.Parcelable
import java.util.LinkedHashMap

data class ToolsResponse(
    val value: Map<String, Values>? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ToolsResponse> = Creator()
    }

    class Creator : Parcelable.Creator<ToolsResponse> {

        override fun createFromParcel(parcel: Parcel) =
            ToolsResponse(
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    val map = LinkedHashMap<String, Values>(size)
                    repeat(size) {
                        // The !! holds because writeToParcel writes every key from a map whose
                        // keys are non-null Strings. Each Values entry reads exactly the fields
                        // that its own writeToParcel wrote.
                        map[parcel.readString()!!] = Values.CREATOR.createFromParcel(parcel)
                    }
                    map
                } else {
                    null
                }
            )

        override fun newArray(size: Int) = arrayOfNulls<ToolsResponse?>(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            if (value != null) {
                writeInt(1)
                writeInt(value.size)
                value.forEach {
                    writeString(it.key)
                    it.value.writeToParcel(parcel, 0)
                }
            } else {
                writeInt(0)
            }
        }
    }
}
