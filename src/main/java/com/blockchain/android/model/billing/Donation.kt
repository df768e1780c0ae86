/*
 * A donation entitlement at a given level, which may always be purchased again.
 */
package com.blockchain.android.model.billing

data class Donation(val level: Int) : Entitlement() {

    override fun mayPurchase(): Boolean = true
}
