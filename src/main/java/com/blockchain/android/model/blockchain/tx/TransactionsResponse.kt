/*
 * Holds one transaction record parsed by Gson. Each annotated val takes its value from the JSON
 * key named in its SerializedName. The trailing mutable fields, amount through type, carry no
 * annotation and can be reassigned after parsing.
 */
package com.blockchain.android.model.blockchain.tx

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Every annotated field is nullable with a null default, so a record missing any of those keys
 * still builds. The six vars have no default and must be supplied whenever the class is
 * constructed in code.
 */
data class TransactionsResponse(

	@field:SerializedName("outputs")
	val outputs: List<OutputsItem>? = null,

	@field:SerializedName("deleted")
	val deleted: Boolean? = null,
	@field:SerializedName("size")
	val size: Int? = null,

	@field:SerializedName("locktime")
	val locktime: Long? = null,

	@field:SerializedName("inputs")
	val inputs: List<InputsItem>? = null,

	@field:SerializedName("fee")
	val fee: Double? = null,

	@field:SerializedName("rbf")
	val rbf: Boolean? = null,

	@field:SerializedName("txid")
	val txid: String? = null,

	@field:SerializedName("weight")
	val weight: Int? = null,

	@field:SerializedName("block")
	val block: Block? = null,

	@field:SerializedName("time")
	val time: Long? = null,

	@field:SerializedName("version")
	val version: Int? = null,

	var amount: Double,
	var confirmation: Int,

	var amountString: String,

	var balance: BigDecimal,

	var symbol: String,
	var type: String
)
