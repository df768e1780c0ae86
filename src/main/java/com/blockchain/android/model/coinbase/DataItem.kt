/*
 * Holds one coin entry with every field optional, mapped from JSON keys through Gson's
 * SerializedName, and lets Android pass it between components as a Parcelable. writeToParcel
 * flattens the fields in declaration order, and Creator.createFromParcel reads them back in
 * exactly that order, so the two methods must always change together. Nullable numbers, the
 * boolean, the nested LatestPrice and the resource list each get an int presence flag first, while
 * strings and the string list are written directly. The nested LatestPrice and ResourceUrlsItem
 * values delegate to their own writeToParcel and CREATOR.
 */
package com.blockchain.android.model.coinbase

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so Kotlin also generates a no-argument constructor and an
 * instance can be built from any subset of fields. Only percentChange and latest are var and can
 * change after construction.
 */
data class DataItem(
    @SerializedName("symbol")
    val symbol: String? = null,

    @SerializedName("transaction_unit_price_scale")
    val transactionUnitPriceScale: Int? = null,

    @SerializedName("color")
    val color: String? = null,

    @SerializedName("image_url")
    val imageUrl: String? = null,

    @SerializedName("address_regex")
    val addressRegex: String? = null,

    @SerializedName("latest_price")
    val latestPrice: LatestPrice? = null,

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("unit_price_scale")
    val unitPriceScale: Int? = null,

    @SerializedName("resource_urls")
    val resourceUrls: List<ResourceUrlsItem>? = null,

    @SerializedName("market_cap")
    val marketCap: String? = null,

    @SerializedName("listed")
    val listed: Boolean? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("rank")
    val rank: Int? = null,

    @SerializedName("currency")
    val currency: String? = null,

    @SerializedName("id")
    val id: String? = null,

    @SerializedName("prices")
    val prices: List<String>? = null,

    @SerializedName("percent_change")
    var percentChange: Double? = null,

    @SerializedName("slug")
    val slug: String? = null,

    @SerializedName("exponent")
    val exponent: Int? = null,

    @SerializedName("base")
    val base: String? = null,

    @SerializedName("latest")
    var latest: String? = null
) : Parcelable {
    /**
     * Zero means the flattened form carries no file descriptors.
     */
    override fun describeContents() = 0

    // Nullable values are preceded by a presence flag (1 = present, 0 = null)
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(symbol)
        // For example, a scale of 8 writes 1 and then 8, while null writes only 0. The reader must
        // check the flag before it consumes a second int.
        if (transactionUnitPriceScale != null) {
            writeInt(1)
            writeInt(transactionUnitPriceScale!!)
        } else {
            writeInt(0)
        }
        writeString(color)
        writeString(imageUrl)
        writeString(addressRegex)
        if (latestPrice != null) {
            writeInt(1)
            // The nested object is written inline at this position, so the reader uses
            // LatestPrice.CREATOR at the same point in the stream.
            latestPrice.writeToParcel(this, 0)
        } else {
            writeInt(0)
        }
        writeString(description)
        if (unitPriceScale != null) {
            writeInt(1)
            writeInt(unitPriceScale!!)
        } else {
            writeInt(0)
        }
        if (resourceUrls != null) {
            writeInt(1)
            // The size is written before the items so the reader knows how many to read. An empty
            // list writes 1 then 0 and comes back empty, not null.
            writeInt(resourceUrls.size)
            for (item in resourceUrls) {
                item.writeToParcel(this, 0)
            }
        } else {
            writeInt(0)
        }
        writeString(marketCap)
        if (listed != null) {
            writeInt(1)
            // The boolean becomes two ints: true writes 1,1, false writes 1,0, and null writes
            // just 0.
            writeInt(if (listed!!) 1 else 0)
        } else {
            writeInt(0)
        }
        writeString(name)
        if (rank != null) {
            writeInt(1)
            writeInt(rank!!)
        } else {
            writeInt(0)
        }
        writeString(currency)
        writeString(id)
        // No flag is written here because this call handles a null list itself. It is paired with
        // createStringArrayList on the read side.
        writeStringList(prices)
        if (percentChange != null) {
            writeInt(1)
            writeDouble(percentChange!!)
        } else {
            writeInt(0)
        }
        writeString(slug)
        if (exponent != null) {
            writeInt(1)
            writeInt(exponent!!)
        } else {
            writeInt(0)
        }
        writeString(base)
        writeString(latest)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android's Parcelable
         * machinery looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DataItem> = Creator()
    }

    class Creator : Parcelable.Creator<DataItem> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            DataItem(
                symbol = readString(),
                transactionUnitPriceScale = if (readInt() != 0) {
                    readInt()
                } else {
                    null
                },
                color = readString(),
                imageUrl = readString(),
                addressRegex = readString(),
                latestPrice = if (readInt() != 0) {
                    LatestPrice.CREATOR.createFromParcel(this)
                } else {
                    null
                },
                description = readString(),
                unitPriceScale = if (readInt() != 0) {
                    readInt()
                } else {
                    null
                },
                resourceUrls = if (readInt() != 0) {
                    val size = readInt()
                    ArrayList<ResourceUrlsItem>(size).apply {
                        // This counts down from size, so a size of 0 skips the loop. Each item is
                        // read from this@with, because inside apply `this` is the ArrayList.
                        var index = size
                        while (index != 0) {
                            add(ResourceUrlsItem.CREATOR.createFromParcel(this@with))
                            index--
                        }
                    }
                } else {
                    null
                },
                marketCap = readString(),
                listed = if (readInt() != 0) {
                    // Any nonzero value decodes as true, matching the 1 or 0 the writer stores.
                    readInt() != 0
                } else {
                    null
                },
                name = readString(),
                rank = if (readInt() != 0) {
                    readInt()
                } else {
                    null
                },
                currency = readString(),
                id = readString(),
                prices = createStringArrayList(),
                percentChange = if (readInt() != 0) {
                    readDouble()
                } else {
                    null
                },
                slug = readString(),
                exponent = if (readInt() != 0) {
                    readInt()
                } else {
                    null
                },
                base = readString(),
                latest = readString()
            )
        }

        /**
         * This builds the arrays Android needs when it unparcels a DataItem array.
         */
        override fun newArray(size: Int): Array<DataItem?> = arrayOfNulls(size)
    }
}
