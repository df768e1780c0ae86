/*
 * Maps one JSON record, deserialized by Gson through the @SerializedName keys, and lets it travel
 * between Android components as a Parcel. The secondary constructor and writeToParcel must handle
 * the 25 fields in the same order with the same encoding. Nullable strings go through writeString
 * directly and the signature list through writeStringList. Each nullable Int, Boolean and Links
 * value is preceded by an Int presence flag. CREATOR sends Parcel reads back into that
 * constructor.
 */
package com.blockchain.android.model.xlm

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a null default, so a record missing any JSON key still builds.
 * Because all parameters have defaults, Kotlin also emits a no-argument constructor on the JVM.
 */
data class RecordsItem(

        @SerializedName("ledger")
        val ledger: Int? = null,

        @SerializedName("fee_charged")
        val feeCharged: String? = null,

        @SerializedName("memo_type")
        val memoType: String? = null,

        @SerializedName("_links")
        val links: Links? = null,

        @SerializedName("source_account_sequence")
        val sourceAccountSequence: String? = null,

        @SerializedName("created_at")
        val createdAt: String? = null,

        @SerializedName("fee_meta_xdr")
        val feeMetaXdr: String? = null,

        @SerializedName("source_account")
        val sourceAccount: String? = null,

        @SerializedName("result_xdr")
        val resultXdr: String? = null,

        @SerializedName("signatures")
        val signatures: List<String>? = null,

        @SerializedName("fee_account")
        val feeAccount: String? = null,

        @SerializedName("paging_token")
        val pagingToken: String? = null,

        @SerializedName("envelope_xdr")
        val envelopeXdr: String? = null,

        @SerializedName("id")
        val id: String? = null,

        @SerializedName("operation_count")
        val operationCount: Int? = null,

        @SerializedName("result_meta_xdr")
        val resultMetaXdr: String? = null,

        @SerializedName("hash")
        val hash: String? = null,

        @SerializedName("max_fee")
        val maxFee: String? = null,

        @SerializedName("successful")
        val successful: Boolean? = null,

        @SerializedName("valid_after")
        val validAfter: String? = null,

        @SerializedName("valid_before")
        val validBefore: String? = null,

        @SerializedName("sequence")
        val sequence: String? = null,

        @SerializedName("closed_at")
        val closedAt: String? = null,

        @SerializedName("successful_transaction_count")
        val successfulTransactionCount: Int? = null,

        @SerializedName("failed_transaction_count")
        val failedTransactionCount: Int? = null
) : Parcelable {

    // Nullable values are preceded by a presence flag (0 = null, otherwise the value follows)
    constructor(source: Parcel) : this(
        if (source.readInt() != 0) source.readInt() else null,
        source.readString(),
        source.readString(),
        if (source.readInt() != 0) Links.CREATOR.createFromParcel(source) else null,
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.createStringArrayList(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        if (source.readInt() != 0) source.readInt() else null,
        source.readString(),
        source.readString(),
        source.readString(),
        if (source.readInt() != 0) source.readInt() != 0 else null,
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        if (source.readInt() != 0) source.readInt() else null,
        if (source.readInt() != 0) source.readInt() else null
    )

    // Returns 0 because no field holds a file descriptor.
    override fun describeContents() = 0

    // Writes fields in exactly the order the Parcel constructor reads them. Inserting, removing or
    // reordering a write without the matching read shifts every later value. The flags argument is
    // not consulted.
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // For example, ledger = 42 writes 1 then 42, and the constructor sees the nonzero flag and
        // reads 42. Ledger = null writes only 0, so the reader consumes nothing more for this
        // field.
        if (ledger != null) {
            writeInt(1)
            writeInt(ledger)
        } else {
            writeInt(0)
        }
        // writeString accepts null and readString returns it, so String fields need no presence
        // flag.
        writeString(feeCharged)
        writeString(memoType)
        if (links != null) {
            writeInt(1)
            // The nested object appends its own fields inline, and Links.CREATOR on the read side
            // must consume exactly what this writes.
            links.writeToParcel(this, 0)
        } else {
            writeInt(0)
        }
        writeString(sourceAccountSequence)
        writeString(createdAt)
        writeString(feeMetaXdr)
        writeString(sourceAccount)
        writeString(resultXdr)
        // Paired with createStringArrayList in the constructor, which yields null when a null list
        // was written.
        writeStringList(signatures)
        writeString(feeAccount)
        writeString(pagingToken)
        writeString(envelopeXdr)
        writeString(id)
        if (operationCount != null) {
            writeInt(1)
            writeInt(operationCount)
        } else {
            writeInt(0)
        }
        writeString(resultMetaXdr)
        writeString(hash)
        writeString(maxFee)
        // Two Ints encode three states: null writes 0, true writes 1 then 1, and false writes 1
        // then 0, which reads back as false because the second Int equals 0.
        if (successful != null) {
            writeInt(1)
            writeInt((if (successful) 1 else 0))
        } else {
            writeInt(0)
        }
        writeString(validAfter)
        writeString(validBefore)
        writeString(sequence)
        writeString(closedAt)
        if (successfulTransactionCount != null) {
            writeInt(1)
            writeInt(successfulTransactionCount)
        } else {
            writeInt(0)
        }
        // This is the last field written, matching the last constructor argument, so new fields
        // must be added to both sides at the same position.
        if (failedTransactionCount != null) {
            writeInt(1)
            writeInt(failedTransactionCount)
        } else {
            writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecordsItem> = object : Parcelable.Creator<RecordsItem> {
            override fun createFromParcel(source: Parcel): RecordsItem = RecordsItem(source)
            // Returns an array of nulls for the caller to fill.
            override fun newArray(size: Int): Array<RecordsItem?> = arrayOfNulls(size)
        }
    }
}
