/*
 * Holds the four optional signal groups that Gson fills from JSON, and lets Android pass them
 * between components as a Parcelable. writeToParcel writes a presence flag before each group.
 * CREATOR reads the groups back in the same fixed order, so any change to one side must be made on
 * the other.
 */
package com.blockchain.android.model.coinbase

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Signals(

	@SerializedName("percent_holding")
	val percentHolding: PercentHolding? = null,

	@SerializedName("price_correlations")
	val priceCorrelations: PriceCorrelations? = null,

	@SerializedName("trading_activity")
	val tradingActivity: TradingActivity? = null,

	@SerializedName("hold_time")
	val holdTime: HoldTime? = null
): Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Each nullable field is preceded by a presence flag (1 = present, 0 = null)
		if (percentHolding != null) {
			parcel.writeInt(1)
			percentHolding.writeToParcel(parcel, 0)
		} else {
			parcel.writeInt(0)
		}
		if (priceCorrelations != null) {
			parcel.writeInt(1)
			priceCorrelations.writeToParcel(parcel, 0)
		} else {
			parcel.writeInt(0)
		}
		if (tradingActivity != null) {
			parcel.writeInt(1)
			tradingActivity.writeToParcel(parcel, 0)
		} else {
			parcel.writeInt(0)
		}
		if (holdTime != null) {
			parcel.writeInt(1)
			holdTime.writeToParcel(parcel, 0)
		} else {
			parcel.writeInt(0)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object {

		@JvmField
		val CREATOR = object : Parcelable.Creator<Signals> {
			override fun createFromParcel(parcel: Parcel): Signals {
				// Arguments are evaluated left to right. Each readInt consumes one flag, and the
				// nested creator then consumes that group's data before the next flag is read. For
				// example, a null priceCorrelations leaves only a single 0 between the first and
				// third groups.
				return Signals(
                        if (parcel.readInt() != 0) PercentHolding.CREATOR.createFromParcel(parcel) else null,
                        if (parcel.readInt() != 0) PriceCorrelations.CREATOR.createFromParcel(parcel) else null,
                        if (parcel.readInt() != 0) TradingActivity.CREATOR.createFromParcel(parcel) else null,
                        if (parcel.readInt() != 0) HoldTime.CREATOR.createFromParcel(parcel) else null)
			}

			override fun newArray(size: Int): Array<Signals?> {
				return arrayOfNulls(size)
			}
		}
	}
}
