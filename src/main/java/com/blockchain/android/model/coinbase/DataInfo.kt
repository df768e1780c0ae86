/*
 * DataInfo holds asset metadata that Gson fills from the snake_case JSON keys named in each
 * SerializedName. Every field is nullable and defaults to null, so any key can be absent. The
 * class also implements Parcelable so instances can pass through Android Parcels. writeToParcel
 * writes the fields in constructor order, and Creator.createFromParcel reads them back purely by
 * position in that same order. Adding, removing or reordering a field therefore means changing
 * both methods together, or every later field will be read from the wrong bytes.
 */
package com.blockchain.android.model.coinbase

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DataInfo(
    @SerializedName("price_alerts_enabled") val priceAlertsEnabled: Boolean? = null,
    @SerializedName("symbol") val symbol: String? = null,
    @SerializedName("color") val color: String? = null,
    @SerializedName("address_regex") val addressRegex: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("unit_price_scale") val unitPriceScale: Int? = null,
    @SerializedName("contract_address") val contractAddress: String? = null,
    @SerializedName("resource_urls") val resourceUrls: List<ResourceUrlsItem>? = null,
    @SerializedName("asset_type") val assetType: String? = null,
    @SerializedName("links") val links: String? = null,
    @SerializedName("id") val id: String? = null,
    @SerializedName("related_assets") val relatedAssets: List<String>? = null,
    @SerializedName("slug") val slug: String? = null,
    @SerializedName("exponent") val exponent: Int? = null,
    @SerializedName("transaction_unit_price_scale") val transactionUnitPriceScale: Int? = null,
    @SerializedName("website") val website: String? = null,
    @SerializedName("image_url") val imageUrl: String? = null,
    @SerializedName("uri_scheme") val uriScheme: String? = null,
    @SerializedName("listed") val listed: Boolean? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("asset_type_description") val assetTypeDescription: String? = null,
    @SerializedName("recently_listed") val recentlyListed: Boolean? = null,
    @SerializedName("white_paper") val whitePaper: String? = null,
    @SerializedName("supported") val supported: Boolean? = null
) : Parcelable {

    // Nullable values are written with a leading presence flag (1 = present, 0 = null).
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable Boolean takes two ints. For example, false is written as 1,0, true as 1,1
        // and null as a single 0, which the reader turns back into false, true and null.
        if (priceAlertsEnabled != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (priceAlertsEnabled) 1 else 0)
        } else parcel.writeInt(0)
        // Strings need no presence flag because writeString accepts null and readString returns
        // it.
        parcel.writeString(symbol)
        parcel.writeString(color)
        parcel.writeString(addressRegex)
        parcel.writeString(description)
        if (unitPriceScale != null) {
            parcel.writeInt(1)
            parcel.writeInt(unitPriceScale)
        } else parcel.writeInt(0)
        parcel.writeString(contractAddress)
        // A null list becomes a single 0. A non-empty list becomes 1, then its size, then each
        // item. An empty list becomes 1,0 and is read back as an empty list, not null.
        if (resourceUrls != null) {
            parcel.writeInt(1)
            parcel.writeInt(resourceUrls.size)
            resourceUrls.forEach {
                // Each item writes its own bytes, so ResourceUrlsItem.CREATOR must consume exactly
                // what ResourceUrlsItem.writeToParcel produces, or the fields that follow will be
                // misaligned.
                it.writeToParcel(parcel, 0)
            }
        } else parcel.writeInt(0)
        parcel.writeString(assetType)
        parcel.writeString(links)
        parcel.writeString(id)
        // writeStringList records null itself, so no separate flag is written here. On the reading
        // side, createStringArrayList returns null in that case.
        parcel.writeStringList(relatedAssets)
        parcel.writeString(slug)
        if (exponent != null) {
            parcel.writeInt(1)
            parcel.writeInt(exponent)
        } else parcel.writeInt(0)
        if (transactionUnitPriceScale != null) {
            parcel.writeInt(1)
            parcel.writeInt(transactionUnitPriceScale)
        } else parcel.writeInt(0)
        parcel.writeString(website)
        parcel.writeString(imageUrl)
        parcel.writeString(uriScheme)
        if (listed != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (listed) 1 else 0)
        } else parcel.writeInt(0)
        parcel.writeString(name)
        parcel.writeString(assetTypeDescription)
        if (recentlyListed != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (recentlyListed) 1 else 0)
        } else parcel.writeInt(0)
        parcel.writeString(whitePaper)
        if (supported != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (supported) 1 else 0)
        } else parcel.writeInt(0)
    }

    // Returns 0 because no field holds a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    // Arguments are passed by position. Each expression below must line up with the matching write
    // call and with the constructor parameter order.
    class Creator : Parcelable.Creator<DataInfo> {
        override fun createFromParcel(parcel: Parcel): DataInfo {
            // Kotlin evaluates the arguments left to right, which keeps the reads in the same
            // sequence as the writes.
            return DataInfo(
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readInt().let {
                    // With the bytes 1,2 followed by two encoded items, this yields a two-element
                    // list. With a leading 0, it yields null and reads nothing more for this
                    // field.
                    if (it != 0) {
                        mutableListOf<ResourceUrlsItem>().apply {
                            // Exactly the stored count of items is read, so the parcel position
                            // ends right before assetType.
                            repeat(parcel.readInt()) { _ ->
                                this.add(ResourceUrlsItem.CREATOR.createFromParcel(parcel))
                            }
                        }
                    } else null
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            )
        }

        /**
         * The array starts filled with nulls; the framework fills it in when it unmarshals arrays
         * of DataInfo.
         */
        override fun newArray(size: Int): Array<DataInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DataInfo> = Creator()
    }
}
