/*
 * Describes a transaction input that Gson fills from JSON and that can be written to, and rebuilt
 * from, an Android Parcel. A Parcel carries no field names, so writeToParcel and
 * Creator.createFromParcel must handle the fields in the same order with the same encoding.
 * CREATOR exposes the creator under the static name that Android looks up.
 */
package com.blockchain.android.model.blockchain.tx

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class InputsItem(
    @SerializedName("output")
    val output: Long? = null,

    @SerializedName("witness")
    val witness: List<String>? = null,

    @SerializedName("sequence")
    val sequence: Long? = null,

    @SerializedName("pkscript")
    val pkscript: String? = null,

    @SerializedName("address")
    val address: String? = null,

    @SerializedName("coinbase")
    val coinbase: Boolean? = null,

    @SerializedName("txid")
    val txid: String? = null,

    @SerializedName("sigscript")
    val sigscript: String? = null,

    @SerializedName("value")
    val value: Long? = null
) : Parcelable {
    /**
     * Zero means the parcel carries no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are written as a presence flag followed by the value
    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        // For example, output 5 writes Int 1 then Long 5, while a null output writes only Int 0,
        // so the reader must check the flag before reading a Long.
        if (output != null) {
            parcel.writeInt(1)
            parcel.writeLong(output)
        } else {
            parcel.writeInt(0)
        }
        // String lists and strings encode null themselves, so they need no separate flag.
        parcel.writeStringList(witness)
        if (sequence != null) {
            parcel.writeInt(1)
            parcel.writeLong(sequence)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(pkscript)
        parcel.writeString(address)
        if (coinbase != null) {
            parcel.writeInt(1)
            // Boolean is stored as an Int, giving 1,1 for true, 1,0 for false and a lone 0 for
            // null.
            parcel.writeInt(if (coinbase) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(txid)
        parcel.writeString(sigscript)
        if (value != null) {
            parcel.writeInt(1)
            parcel.writeLong(value)
        } else {
            parcel.writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<InputsItem> {
        /**
         * Reads fields in exactly the order writeToParcel wrote them, and each flag decides
         * whether the next value is read or the field stays null.
         */
        override fun createFromParcel(`in`: Parcel): InputsItem = InputsItem(
            output = if (`in`.readInt() != 0) `in`.readLong() else null,
            witness = `in`.createStringArrayList(),
            sequence = if (`in`.readInt() != 0) `in`.readLong() else null,
            pkscript = `in`.readString(),
            address = `in`.readString(),
            coinbase = if (`in`.readInt() != 0) `in`.readInt() != 0 else null,
            txid = `in`.readString(),
            sigscript = `in`.readString(),
            value = if (`in`.readInt() != 0) `in`.readLong() else null
        )

        /**
         * Used by Parcel when unpacking arrays of InputsItem.
         */
        override fun newArray(size: Int): Array<InputsItem?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InputsItem> = Creator()
    }
}
