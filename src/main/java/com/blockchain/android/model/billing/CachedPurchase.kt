/*
 * Wraps a billing library Purchase and copies its token and sku when constructed; equality and
 * hashing use only the wrapped Purchase, so id has no effect on them.
 */
package com.blockchain.android.model.billing

import com.android.billingclient.api.Purchase

class CachedPurchase(
        val data: Purchase
) {
    var id: Int = 0

    val purchaseToken: String = data.purchaseToken
    val sku: String = data.sku

    override fun equals(other: Any?): Boolean = when {
        other is CachedPurchase -> data == other.data
        other is Purchase -> data == other
        else -> false
    }

    override fun hashCode(): Int = data.hashCode()
}
