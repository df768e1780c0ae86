package app.billing.disburse

import android.app.Application
import android.content.Context
import androidx.lifecycle.LiveData
import app.di.Event
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.blockchain.android.data.billing.LocalBillingDatabase
import com.blockchain.android.model.billing.AugmentedSkuDetails
import com.blockchain.android.model.billing.BlockchantPro
import com.blockchain.android.model.billing.Donation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The Play Store side of the upgrade screen. UpgradeViewModel gives it its billing client and the
 * local billing database, then connects. Once connected it reads the details of the products the
 * app sells into the database and goes over the purchases the store reports. Each purchase is
 * saved, acknowledged (PurchaseAckListener), consumed (PurchaseConsumeListener), and then
 * disbursed (DisburseCoroutine): the donation and the pro entitlement are recorded and the
 * purchase is posted to [purchases].
 */
class BillingRepository(context: Context) : PurchasesUpdatedListener, BillingClientStateListener {

    /** The products the app sells, all in-app donations. */
    object Sku {
        const val COFFEE = "com.blockchain.explorer.one"
        const val SMOOTHIE = "com.blockchain.explorer.three"
        const val PIZZA = "com.blockchain.explorer.six"

        @JvmField
        val ALL = listOf(COFFEE, SMOOTHIE, PIZZA)
    }

    /**
     * Hands the disburse steps the client that consumes their purchases on the Play Store: this
     * repository.
     */
    inner class ClientProvider {
        fun client(): BillingRepository = this@BillingRepository
    }

    @JvmField
    val application: Application = context.applicationContext as Application

    lateinit var playStoreBillingClient: d.c.a.a.c

    lateinit var localBillingDatabase: LocalBillingDatabase

    @JvmField
    val provider = ClientProvider()

    /** Failures as "code: message" texts. */
    @JvmField
    val error = m1.r.g0<Event<String>>()

    /** The billing results of the failures. */
    @JvmField
    val errorDebugMessage = m1.r.g0<Event<d.c.a.a.g>>()

    /** Each purchase once it has been disbursed. */
    @JvmField
    val events = m1.r.g0<Event<Purchase>>()

    @JvmField
    val messages: LiveData<Event<String>> = error

    @JvmField
    val billingResults: LiveData<Event<d.c.a.a.g>> = errorDebugMessage

    @JvmField
    val purchases: LiveData<Event<Purchase>> = events

    /** The details of the products the app sells, as stored in the local billing database. */
    @JvmField
    val skuDetailsLiveData: Lazy<LiveData<List<AugmentedSkuDetails>>> = lazy {
        localBillingDatabase.transactionDao().getAugmentedSkuDetailsBySkus(Sku.ALL)
    }

    /** The last donation recorded, as stored in the local billing database. */
    @JvmField
    val pendingPurchases: Lazy<LiveData<Donation>> = lazy {
        localBillingDatabase.purchaseDao().observeDonation()
    }

    /** Database work runs here, off the main thread on which the client answers. */
    private val scope = CoroutineScope(Job() + Dispatchers.IO)

    fun connect() {
        Timber.d("connectToPlayBillingService")
        if (!playStoreBillingClient.isReady) {
            playStoreBillingClient.startConnection(this)
        }
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            Timber.d("onBillingSetupFinished successfully")
            querySkuDetailsAsync(BillingClient.SkuType.INAPP, Sku.ALL)
            queryPurchases()
        } else {
            Timber.d(billingResult.debugMessage)
        }
    }

    override fun onBillingServiceDisconnected() {
        Timber.d("onBillingServiceDisconnected")
        connect()
    }

    /**
     * The restore button's call: with [restore], the purchases the user owns are asked for again
     * (after connecting, if the client is not connected).
     */
    fun observe(restore: Boolean) {
        if (!restore) return
        if (playStoreBillingClient.isReady) queryPurchases() else connect()
    }

    /** Asks the store for the purchases the user owns, and goes over them. */
    fun queryPurchases() {
        Timber.d("queryPurchases")
        val result = playStoreBillingClient.queryPurchases(BillingClient.SkuType.INAPP)
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            processPurchases(result.purchasesList.orEmpty())
        } else {
            Timber.d("queryPurchases: ${result.billingResult.debugMessage}")
        }
    }

    private fun querySkuDetailsAsync(skuType: String, skuList: List<String>) {
        val params = SkuDetailsParams.newBuilder().setSkusList(skuList).setType(skuType).build()
        playStoreBillingClient.querySkuDetailsAsync(params) { billingResult, skuDetailsList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                val details: List<SkuDetails> = skuDetailsList.orEmpty()
                scope.launch {
                    details.forEach { localBillingDatabase.transactionDao().insertSkuDetails(it) }
                }
            } else {
                Timber.e(billingResult.debugMessage)
            }
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> purchases?.let { processPurchases(it) }
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> queryPurchases()
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> connect()
            else -> Timber.i(billingResult.debugMessage)
        }
    }

    /** Saves the purchases that are paid for and acknowledges those not yet acknowledged. */
    private fun processPurchases(purchasesResult: List<Purchase>) {
        val paid = purchasesResult.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        if (paid.isEmpty()) return
        scope.launch {
            localBillingDatabase.subscriptionDao().saveAll(*paid.toTypedArray())
        }
        paid.forEach { purchase ->
            if (purchase.isAcknowledged) {
                consume(purchase)
            } else {
                val params = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()
                playStoreBillingClient.acknowledgePurchase(params, PurchaseAckListener(purchase, this))
            }
        }
    }

    /** Consumes the purchase on the store, so that the donation can be bought again. */
    fun consume(purchase: Purchase) {
        val params = ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        playStoreBillingClient.consumeAsync(params, PurchaseConsumeListener(purchase, this))
    }

    /**
     * Records the donation bought as [sku] and the pro entitlement that it brings, and marks the
     * product as one that can be bought again when the donation allows it.
     */
    fun disburse(sku: String, donation: Donation) {
        val database = localBillingDatabase
        database.purchaseDao().consumeEntitlements(donation, BlockchantPro(true))
        database.transactionDao().setCanPurchase(sku, donation.mayPurchase())
    }
}
