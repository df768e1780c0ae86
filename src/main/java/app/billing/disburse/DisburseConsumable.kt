/*
 * Grants a consumable purchase. A SKU outside BillingRepository.Sku.ALL is only consumed. A known
 * SKU is disbursed as Donation(1), Donation(3) or Donation(6) by its exact string, then an event
 * carrying the purchase is posted, and then the purchase is consumed.
 */
package app.billing.disburse

import app.di.Event
import com.android.billingclient.api.Purchase
import com.blockchain.android.model.billing.Donation
import timber.log.Timber

class DisburseConsumable(private val repository: BillingRepository, private val purchase: Purchase) {

    suspend operator fun invoke() {

        Timber.d("disburseConsumableEntitlements")

        if (purchase.sku !in BillingRepository.Sku.ALL) {
            repository.provider.client().consume(purchase)
            return
        }

        // A SKU in Sku.ALL that matches none of these three strings disburses nothing, but it
        // still gets the event and the consume.
        when (purchase.sku) {
            "com.blockchain.explorer.one" -> repository.disburse(purchase.sku, Donation(1))

            "com.blockchain.explorer.three" -> repository.disburse(purchase.sku, Donation(3))

            "com.blockchain.explorer.six" -> repository.disburse(purchase.sku, Donation(6))
            else -> {
            }
        }

        repository.events.postValue(Event(purchase))

        repository.provider.client().consume(purchase)
    }
}
