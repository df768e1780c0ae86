/*
 * Turns a Purchase into one string of its original JSON and signature joined by '|', and splits
 * such a string back.
 */
package com.blockchain.android.model.billing

import com.android.billingclient.api.Purchase

class PurchaseTypeConverter {

    fun toString(purchase: Purchase): String = purchase.originalJson + "|" + purchase.signature

    fun toPurchase(data: String): Purchase = data.split('|').let { Purchase(it[0], it[1]) }
}
