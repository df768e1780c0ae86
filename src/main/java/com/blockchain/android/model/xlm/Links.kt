/*
 * Groups the eight optional links that Gson parses from an entry's links object, each one a small
 * Parcelable. For each link in declaration order, writeToParcel emits a presence int and then that
 * link's own fields. createFromParcel reads them back in exactly that order through each type's
 * CREATOR. Only position identifies a field, so reordering, adding or removing a link on one side
 * but not the other shifts every later read.
 */
package com.blockchain.android.model.xlm

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Links(
        @SerializedName("ledger") val ledger: Ledger? = null,
        @SerializedName("effects") val effects: Effects? = null,
        @SerializedName("operations") val operations: Operations? = null,
        @SerializedName("succeeds") val succeeds: Succeeds? = null,
        @SerializedName("precedes") val precedes: Precedes? = null,
        @SerializedName("self") val self: Self? = null,
        @SerializedName("account") val account: Account? = null,
        @SerializedName("transaction") val transaction: Transaction? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Every field follows the same pattern: a present link writes 1 and then its nested
        // fields, and a null link writes 0 and nothing else, so a missing ledger costs one int.
        parcel.writeInt(if (ledger != null) 1 else 0)
        ledger?.writeToParcel(parcel, 0)
        parcel.writeInt(if (effects != null) 1 else 0)
        // Effects writes its own inner presence int for templated, so a present effects link adds
        // a flag, a templated flag, possibly a value int, and then a string.
        effects?.writeToParcel(parcel, 0)
        parcel.writeInt(if (operations != null) 1 else 0)
        // Operations uses the same inner layout as Effects, so its size in the Parcel also depends
        // on whether templated is set.
        operations?.writeToParcel(parcel, 0)
        parcel.writeInt(if (succeeds != null) 1 else 0)
        succeeds?.writeToParcel(parcel, 0)
        parcel.writeInt(if (precedes != null) 1 else 0)
        precedes?.writeToParcel(parcel, 0)
        parcel.writeInt(if (self != null) 1 else 0)
        self?.writeToParcel(parcel, 0)
        parcel.writeInt(if (account != null) 1 else 0)
        account?.writeToParcel(parcel, 0)
        parcel.writeInt(if (transaction != null) 1 else 0)
        transaction?.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Links> {
        override fun createFromParcel(parcel: Parcel): Links {
            // Kotlin evaluates the arguments left to right, which keeps the reads in write order.
            // For example, a Links with only self set reads 0 five times, then 1 and Self's
            // fields, then 0 twice.
            return Links(
                    parcel.readInt().let { if (it != 0) com.blockchain.android.model.xlm.Ledger.CREATOR.createFromParcel(parcel) else null },
                    parcel.readInt().let { if (it != 0) com.blockchain.android.model.xlm.Effects.CREATOR.createFromParcel(parcel) else null },
                    parcel.readInt().let { if (it != 0) com.blockchain.android.model.xlm.Operations.CREATOR.createFromParcel(parcel) else null },
                    parcel.readInt().let { if (it != 0) com.blockchain.android.model.xlm.Succeeds.CREATOR.createFromParcel(parcel) else null },
                    parcel.readInt().let { if (it != 0) com.blockchain.android.model.xlm.Precedes.CREATOR.createFromParcel(parcel) else null },
                    parcel.readInt().let { if (it != 0) com.blockchain.android.model.xlm.Self.CREATOR.createFromParcel(parcel) else null },
                    parcel.readInt().let { if (it != 0) com.blockchain.android.model.xlm.Account.CREATOR.createFromParcel(parcel) else null },
                    parcel.readInt().let { if (it != 0) com.blockchain.android.model.xlm.Transaction.CREATOR.createFromParcel(parcel) else null })
        }

        override fun newArray(size: Int): Array<Links?> {
            return arrayOfNulls(size)
        }
    }

}
