/*
 * Wraps one optional string read from the JSON "href" key and parcels it by writing and reading
 * that single string. CREATOR feeds Parcel reads into the secondary constructor.
 */
package com.blockchain.android.model.xlm

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Self(

        @SerializedName("href")
        val href: String? = null
) : Parcelable {

    constructor(source: Parcel) : this(
        source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // A null href is written as null and read back as null by readString.
        writeString(href)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Self> = object : Parcelable.Creator<Self> {
            override fun createFromParcel(source: Parcel): Self = Self(source)
            override fun newArray(size: Int): Array<Self?> = arrayOfNulls(size)
        }
    }
}
