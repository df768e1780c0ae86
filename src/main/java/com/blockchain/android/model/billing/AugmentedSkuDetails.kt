/*
 * Holds one product's store listing details, such as title, price and raw JSON, plus whether it
 * can currently be purchased.
 */
package com.blockchain.android.model.billing

data class AugmentedSkuDetails(
        val canPurchase: Boolean,
        val sku: String,
        val type: String?,
        val title: String?,
        val description: String?,
        val price: String?,
        val priceAmountMicros: Long?,
        val originalJson: String?
)
