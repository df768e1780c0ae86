/*
 * Holds one href that Gson reads from the "href" key, and moves it through an Android Parcel as a
 * single nullable string.
 */
package com.blockchain.android.model.xlm

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Account(
        @SerializedName("href") val href: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // No presence flag is needed here because writeString records a null, and readString in
        // createFromParcel returns it as null.
        parcel.writeString(href)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Account> {
        override fun createFromParcel(parcel: Parcel): Account {
            return Account(parcel.readString())
        }

        override fun newArray(size: Int): Array<Account?> {
            return arrayOfNulls(size)
        }
    }

}
