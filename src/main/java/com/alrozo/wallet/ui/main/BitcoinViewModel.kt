/*
 * Derives a QR bitmap and a shareable Uri for the wallet's current receive address and balance. In
 * init, addressSource and balanceSource are each passed with lambdas that call generateQrCode and
 * publishShareUri, so both outputs are rebuilt from whatever values the two sources hold at that
 * moment. Neither output is produced while addressSource has no value.
 */
package com.alrozo.wallet.ui.main

import android.app.Application
import android.graphics.Bitmap
import android.net.Uri
import android.support.v4.media.session.MediaSessionCompat
import app.di.Event
import app.data.livedata.BalanceLiveData
import app.base.core.livedata.BalanceSource
import app.wallet.ui.transactions.QrCodeGenerationCoroutine
import app.wallet.main.ui.transactions.live.AddressSource
import app.wallet.main.ui.transactions.live.InsecureDeviceState
import com.blockchain.android.BlockchainApplication
import com.blockchain.android.data.billing.LocalBillingDatabase
import i0.a.a.a.y0.m.o1.c
import m1.r.e0
import m1.r.g0
import m1.r.t0
import r1.b.o0
import java.util.Locale

class BitcoinViewModel(
    mApplication: Application
) : t0() {

    val application = mApplication as BlockchainApplication

    val syncState = application.syncState

    val balance by lazy { BalanceLiveData(application) }

    val insecureDevice by lazy { InsecureDeviceState(application) }

    val addressSource by lazy { AddressSource(application) }

    val balanceSource by lazy { BalanceSource(application) }

    @JvmField val qrBitmap = e0<Bitmap>()

    val shareUri = e0<Uri>()

    @JvmField val navigationEvents = g0<Event<Unit>>()

    val selectedFilter = g0<Event<Int>>()

    /**
     * Passing addressSource and balanceSource here forces their lazy delegates during
     * construction; only balance and insecureDevice stay deferred until first read.
     */
    init {

        qrBitmap.q(addressSource) {
            generateQrCode()
        }
        qrBitmap.q(balanceSource) {
            generateQrCode()
        }

        shareUri.q(addressSource) {
            publishShareUri()
        }
        shareUri.q(balanceSource) {
            publishShareUri()
        }
    }

    val billingDatabaseDao = LocalBillingDatabase.getInstance(application).skuDao()

    val forceUpdateAds = billingDatabaseDao.forceUpdateAds

    private fun generateQrCode() {
        // With no address the call returns early and the previous bitmap is left untouched.
        val address = addressSource.value ?: return
        c.T0(
            MediaSessionCompat.S(this),
            c.h(null, 1, null) + o0.c,
            null,
            QrCodeGenerationCoroutine(this, address, null),
            2,
            null
        )
    }

    private fun publishShareUri() {
        val paymentRequest = addressSource.value ?: return
        // A null balance is passed through; formatAddressUri then falls back to the plain address
        // unless the request is a v1.b.a.d0.
        val amount = balanceSource.value
        val uri = formatAddressUri(paymentRequest, amount)
        shareUri.p(Uri.parse(uri))
    }

    fun formatAddressUri(
        request: v1.b.a.b,
        amount: String?
    ): String = when {
        // Example: a request that is not v1.b.a.d0, with toString "ab12" and a null amount, gives
        // "AB12"; with amount "0.5" it goes to v1.b.i.a.a instead. Locale.US keeps the
        // upper-casing independent of the device language.
        request is v1.b.a.d0 || amount != null -> {
            // Bitcoin URI
            v1.b.i.a.a(request.a_5, request.toString(), null, amount, null)
        }
        else -> {
            // Plain address, upper-cased
            request.toString().toUpperCase(Locale.US)
        }
    }
}
