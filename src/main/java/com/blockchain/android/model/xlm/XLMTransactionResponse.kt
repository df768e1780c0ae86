package com.blockchain.android.model.xlm

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A page of transactions. The records sit under _embedded, which stays null when the JSON lacks it.
 */
data class XLMTransactionResponse(
        @SerializedName("_embedded") val embedded: Embedded? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A presence int comes before the nested Embedded.
        parcel.writeInt(if (embedded != null) 1 else 0)
        embedded?.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<XLMTransactionResponse> {
        override fun createFromParcel(parcel: Parcel): XLMTransactionResponse {
            return XLMTransactionResponse(
                    parcel.readInt().let { if (it != 0) Embedded.CREATOR.createFromParcel(parcel) else null })
        }

        override fun newArray(size: Int): Array<XLMTransactionResponse?> {
            return arrayOfNulls(size)
        }
    }

}
