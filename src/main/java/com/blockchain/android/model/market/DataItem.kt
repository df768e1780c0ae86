/*
 * Models one ranked market entry: Gson fills it from JSON using the SerializedName keys, and
 * Parcelable lets it be written into and rebuilt from an Android Parcel. writeToParcel emits the
 * fields in a fixed sequence, and CREATOR.createFromParcel reads them back in exactly that
 * sequence as constructor arguments. Strings are written directly. Nullable numbers and the nested
 * Platform and Quote objects are each preceded by an int presence flag, so null round-trips as
 * null.
 */
package com.blockchain.android.model.market

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DataItem(

		@SerializedName("symbol")
		val symbol: String? = null,

		@SerializedName("circulating_supply")
		val circulatingSupply: Double? = null,

		@SerializedName("last_updated")
		val lastUpdated: String? = null,

		@SerializedName("total_supply")
		val totalSupply: Double? = null,

		@SerializedName("cmc_rank")
		val cmcRank: Int? = null,

		@SerializedName("platform")
		val platform: Platform? = null,

		@SerializedName("tags")
		val tags: List<String?>? = null,

		@SerializedName("date_added")
		val dateAdded: String? = null,

		@SerializedName("quote")
		val quote: Quote? = null,

		@SerializedName("num_market_pairs")
		val numMarketPairs: Long? = null,

		@SerializedName("name")
		val name: String? = null,

		@SerializedName("max_supply")
		val maxSupply: Long? = null,

		@SerializedName("id")
		val id: Int? = null,

		@SerializedName("slug")
		val slug: String? = null
) : Parcelable {

	override fun describeContents() = 0

	/**
	 * Write order must match the argument order in createFromParcel; reordering either side shifts
	 * every later read. For example, a null circulatingSupply writes only the int 0, so the reader
	 * skips readDouble and its next read is lastUpdated.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		with(dest) {
			writeString(symbol)
			// The 1 or 0 flag is needed because writeDouble cannot carry null; a value is written
			// only after a 1.
			circulatingSupply?.let {
				writeInt(1)
				writeDouble(circulatingSupply)
			} ?: writeInt(0)
			writeString(lastUpdated)
			totalSupply?.let {
				writeInt(1)
				writeDouble(totalSupply)
			} ?: writeInt(0)
			cmcRank?.let {
				writeInt(1)
				writeInt(cmcRank)
			} ?: writeInt(0)
			platform?.let {
				writeInt(1)
				// Platform is written inline with flags 0 rather than through writeParcelable, so
				// no class name goes into the parcel and the reader calls Platform.CREATOR
				// directly.
				platform.writeToParcel(this, 0)
			} ?: writeInt(0)
			// A null tags list is read back as null by createStringArrayList.
			writeStringList(tags)
			writeString(dateAdded)
			quote?.let {
				writeInt(1)
				quote.writeToParcel(this, 0)
			} ?: writeInt(0)
			numMarketPairs?.let {
				writeInt(1)
				writeLong(numMarketPairs)
			} ?: writeInt(0)
			writeString(name)
			maxSupply?.let {
				writeInt(1)
				writeLong(maxSupply)
			} ?: writeInt(0)
			id?.let {
				writeInt(1)
				writeInt(id)
			} ?: writeInt(0)
			writeString(slug)
		}
	}

	companion object {

		@JvmField
		val CREATOR: Parcelable.Creator<DataItem> = object : Parcelable.Creator<DataItem> {

			// Each readInt() == 0 check consumes one presence flag written above, and the value is
			// read only when that flag is not 0.
			override fun createFromParcel(parcel: Parcel) = DataItem(
					parcel.readString(),
					if (parcel.readInt() == 0) null else parcel.readDouble(),
					parcel.readString(),
					if (parcel.readInt() == 0) null else parcel.readDouble(),
					if (parcel.readInt() == 0) null else parcel.readInt(),
					if (parcel.readInt() == 0) null else Platform.CREATOR.createFromParcel(parcel),
					parcel.createStringArrayList(),
					parcel.readString(),
					if (parcel.readInt() == 0) null else Quote.CREATOR.createFromParcel(parcel),
					if (parcel.readInt() == 0) null else parcel.readLong(),
					parcel.readString(),
					if (parcel.readInt() == 0) null else parcel.readLong(),
					if (parcel.readInt() == 0) null else parcel.readInt(),
					parcel.readString()
			)

			// Returns an array of nulls of the requested size, as the Parcelable creator contract
			// expects.
			override fun newArray(size: Int) = arrayOfNulls<DataItem>(size)

		}
	}
}
