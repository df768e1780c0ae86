package com.alrozo.wallet.ui.request

import android.app.Application
import android.graphics.Bitmap
import android.support.v4.media.session.MediaSessionCompat
import app.data.livedata.SelectedExchangeRateLiveData
import app.di.Event
import app.request.RequestCoinRunContinuation
import app.wallet.main.ui.transactions.live.AddressSource
import com.blockchain.android.BlockchainApplication
import com.blockchain.android.data.billing.LocalBillingDatabase
import i0.a.a.a.y0.m.o1.c
import m1.r.e0
import m1.r.g0
import m1.r.t0
import org.bitcoinj.core.Coin
import r1.b.o0

/**
 * The payment request for the wallet's current receive address: the amount asked for (null asks
 * for none), and its bitcoin: URI as a QR code, made again when the address or the amount changes.
 */
class RequestCoinViewModel(
    mApplication: Application
) : t0() {

    val application = mApplication as BlockchainApplication

    val addressSource by lazy { AddressSource(application) }

    val exchangeRate by lazy { SelectedExchangeRateLiveData(application) }

    @JvmField val amount = g0<Coin>()

    val label = g0<String>()

    @JvmField val message = g0<String>()

    @JvmField val qrCode = e0<Bitmap>()

    @JvmField val shareQrCode = g0<Event<Bitmap>>()

    val forceUpdateAds = LocalBillingDatabase.getInstance(application).skuDao().forceUpdateAds

    init {
        qrCode.q(addressSource) {
            run()
        }
        qrCode.q(amount) {
            run()
        }
    }

    private fun run() {
        // Until the wallet gives an address, no QR code is made.
        val address = addressSource.value ?: return
        c.T0(
            MediaSessionCompat.S(this),
            c.h(null, 1, null) + o0.c,
            null,
            RequestCoinRunContinuation(this, address, null),
            2,
            null
        )
    }

    /** The BIP21 URI of [address]; a null amount, label or message is left out. */
    fun buildPaymentUri(address: v1.b.a.b, amount: Coin?, label: String?, message: String?): String =
        v1.b.i.a.a(address.a_5, address.toString(), amount, label, message)
}
