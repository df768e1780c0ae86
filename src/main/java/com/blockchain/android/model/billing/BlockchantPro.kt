/*
 * A pro entitlement that may be purchased only while it is not yet entitled.
 */
package com.blockchain.android.model.billing

data class BlockchantPro(val entitled: Boolean) : Entitlement() {

    override fun mayPurchase(): Boolean = !entitled
}
