/*
 * Carries one Bitcoin block record that Gson fills from JSON keys, plus app-side fields such as
 * confirmation, difficulty, mining state, count, symbol, amount and type. The class implements
 * Parcelable so a record can pass between Android components. writeToParcel and createFromParcel
 * walk the fields in the same declaration order. Each nullable number is stored as a presence flag
 * followed by its value.
 */
package com.blockchain.android.model.blockchain.btc

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class BtcBlocksResponse(
    @SerializedName("outputs")
    val outputs: Long? = null,

    @SerializedName("fees")
    val fees: Long? = null,

    @SerializedName("previous")
    val previous: String? = null,

    @SerializedName("tx")
    val tx: List<String>? = null,

    @SerializedName("subsidy")
    val subsidy: Long? = null,

    @SerializedName("bits")
    val bits: Long? = null,

    @SerializedName("weight")
    val weight: Int? = null,

    @SerializedName("version")
    val version: Int? = null,

    @SerializedName("nonce")
    val nonce: Long? = null,

    @SerializedName("merkle")
    val merkle: String? = null,

    @SerializedName("mainchain")
    val mainchain: Boolean? = null,

    @SerializedName("size")
    val size: Int? = null,

    @SerializedName("time")
    val time: Long? = null,

    @SerializedName("hash")
    val hash: String? = null,

    @SerializedName("height")
    val height: Int? = null,

    var confirmation: Int = 0,

    var difficulty: BigDecimal? = null,

    var isMining: Boolean = false,

    var blockCount: Int,

    var symbol: String,

    var amount: Double,

    var type: String

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The presence-flag pattern: outputs = 5 writes the ints [1] then the long 5, while null
        // writes only [0]. createFromParcel reads the flag and reads a value only when it is
        // nonzero, so a write and its read must change together.
        if (outputs != null) {
            parcel.writeInt(1)
            parcel.writeLong(outputs)
        } else {
            parcel.writeInt(0)
        }
        if (fees != null) {
            parcel.writeInt(1)
            parcel.writeLong(fees)
        } else {
            parcel.writeInt(0)
        }
        // Strings and the string list take no flag, because Parcel's writeString and
        // writeStringList record null themselves.
        parcel.writeString(previous)
        parcel.writeStringList(tx)
        if (subsidy != null) {
            parcel.writeInt(1)
            parcel.writeLong(subsidy)
        } else {
            parcel.writeInt(0)
        }
        if (bits != null) {
            parcel.writeInt(1)
            parcel.writeLong(bits)
        } else {
            parcel.writeInt(0)
        }
        if (weight != null) {
            parcel.writeInt(1)
            parcel.writeInt(weight)
        } else {
            parcel.writeInt(0)
        }
        if (version != null) {
            parcel.writeInt(1)
            parcel.writeInt(version)
        } else {
            parcel.writeInt(0)
        }
        if (nonce != null) {
            parcel.writeInt(1)
            parcel.writeLong(nonce)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(merkle)
        // The Boolean takes two ints: a presence flag, then 1 for true or 0 for false.
        if (mainchain != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (mainchain) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        if (size != null) {
            parcel.writeInt(1)
            parcel.writeInt(size)
        } else {
            parcel.writeInt(0)
        }
        if (time != null) {
            parcel.writeInt(1)
            parcel.writeLong(time)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(hash)
        if (height != null) {
            parcel.writeInt(1)
            parcel.writeInt(height)
        } else {
            parcel.writeInt(0)
        }
        // The remaining fields are written without a presence flag. The nullable difficulty needs
        // none because writeSerializable records null itself. Parcel has no BigDecimal writer, so
        // difficulty goes through Java serialization.
        parcel.writeInt(confirmation)
        parcel.writeSerializable(difficulty)
        parcel.writeInt(if (isMining) 1 else 0)
        parcel.writeInt(blockCount)
        parcel.writeString(symbol)
        parcel.writeDouble(amount)
        parcel.writeString(type)
    }

    /**
     * A result of 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the static CREATOR field to rebuild instances, and naming the companion
     * CREATOR supplies it.
     */
    companion object CREATOR : Parcelable.Creator<BtcBlocksResponse> {
        override fun createFromParcel(parcel: Parcel): BtcBlocksResponse {
            // Arguments are positional and read in the exact order writeToParcel wrote them.
            // Inserting or reordering a constructor parameter without matching the writes shifts
            // every later read.
            return BtcBlocksResponse(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.createStringArrayList(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt(),
                parcel.readSerializable() as BigDecimal?,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readString()!!
            )
        }

        /**
         * The array starts filled with nulls, and the Parcel machinery fills it with instances.
         */
        override fun newArray(size: Int): Array<BtcBlocksResponse?> {
            return arrayOfNulls(size)
        }
    }
}
