/*
 * Holds one ticker message whose fields are mapped from snake_case JSON keys for both Gson and
 * Moshi, and makes it Parcelable so it can travel in Android bundles and intents. writeToParcel
 * writes the fields in a fixed order, and the CREATOR reads them back by position alone. Any field
 * added, removed or reordered must change in both places together.
 */
package com.blockchain.android.model.trade

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json

/**
 * Every property is a nullable var defaulting to null, so TickerResponse() builds an empty
 * instance. Prices and sizes stay as strings and are never parsed here.
 */
data class TickerResponse(
    @SerializedName("side")
    @field:Json(name = "side")
    var side: String?  = null,

    @SerializedName("last_size")
    @field:Json(name = "last_size")
    var last_size: String?  = null,

    @SerializedName("best_ask")
    @field:Json(name = "best_ask")
    var best_ask: String?  = null,

    @SerializedName("type")
    @field:Json(name = "type")
    var type: String?  = null,

    @SerializedName("sequence")
    @field:Json(name = "sequence")
    var sequence: Long?  = null,

    @SerializedName("trade_id")
    @field:Json(name = "trade_id")
    var tradeId: Int?  = null,

    @SerializedName("price")
    @field:Json(name = "price")
    var price: String?  = null,

    @SerializedName("product_id")
    @field:Json(name = "product_id")
    var product_id: String?  = null,

    @SerializedName("best_bid")
    @field:Json(name = "best_bid")
    var best_bid: String?  = null,

    @SerializedName("volume_24h")
    @field:Json(name = "volume_24h")
    var volume_24h: String?  = null,

    @SerializedName("low_24h")
    @field:Json(name = "low_24h")
    var low_24h: String?  = null,

    @SerializedName("high_24h")
    @field:Json(name = "high_24h")
    var high_24h: String?  = null,

    @SerializedName("volume_30d")
    @field:Json(name = "volume_30d")
    var volume_30d: String?  = null,

    @SerializedName("time")
    @field:Json(name = "time")
    var time: String?  = null,

    @SerializedName("open_24h")
    @field:Json(name = "open_24h")
    var open_24h: String?  = null
): Parcelable {

    override fun describeContents(): Int {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts null and readString returns it as null, so string fields need no
        // presence marker.
        parcel.writeString(side)
        parcel.writeString(last_size)
        parcel.writeString(best_ask)
        parcel.writeString(type)
        // Nullable numbers are preceded by a presence marker (1 = present, 0 = null)
        if (sequence != null) {
            parcel.writeInt(1)
            // The !! is needed because a mutable property is not smart-cast after its null check.
            parcel.writeLong(sequence!!)
        } else {
            parcel.writeInt(0)
        }
        if (tradeId != null) {
            parcel.writeInt(1)
            parcel.writeInt(tradeId!!)
        } else {
            parcel.writeInt(0)
        }

        parcel.writeString(price)
        parcel.writeString(product_id)
        parcel.writeString(best_bid)
        parcel.writeString(volume_24h)
        parcel.writeString(low_24h)
        parcel.writeString(high_24h)
        parcel.writeString(volume_30d)
        parcel.writeString(time)
        parcel.writeString(open_24h)
    }

    // Naming the companion CREATOR exposes the static CREATOR field that Android looks up when
    // unparcelling.
    companion object CREATOR : Parcelable.Creator<TickerResponse> {
        override fun createFromParcel(parcel: Parcel): TickerResponse {
            // Reads follow the write order exactly. For example, a null sequence writes only 0, so
            // readInt returns 0, no long is read, and the next int is tradeId's marker.
            return TickerResponse(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readLong() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TickerResponse?> {
            // Fills the requested size with nulls so the platform can populate the slots
            // afterwards.
            return arrayOfNulls(size)
        }
    }
}
