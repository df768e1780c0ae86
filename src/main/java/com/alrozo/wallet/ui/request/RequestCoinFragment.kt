/*
 * Keeps two amount fields, BTC and local currency, in step through the selected exchange rate, and
 * shows the QR bitmaps the view model produces. Each field's watcher parses its own text and
 * stores the resulting BTC amount, or null, in viewModel.amount. It then writes the converted
 * value into the other field while the linking flag is set, so that write is not handled as user
 * input. The fragment also observes the view model's QR, share and ad-update streams. Ads loaded
 * here are released in onDismiss.
 */
package com.alrozo.wallet.ui.request

import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.lifecycle.Observer
import app.ads.AdLoader2
import app.ads.AdSize
import app.di.Event
import app.di.EventObserver
import app.exchangerate.ExchangeRate
import app.network.api.ApplicationProvider
import app.request.NoOpNativeAdListener
import app.request.RequestCoinCallback
import app.request.ShareQrClickListener
import app.util.setGone
import app.util.setVisible
import app.wallet.ui.dialogs.DialogsKt
import com.alrozo.wallet.ui.FragmentInjector
import com.alrozo.wallet.ui.main.FragmentProvider
import com.alrozo.wallet.ui.main.ViewModelStoreSupplier
import com.blockchain.android.BlockchainApplication
import com.blockchain.android.model.ads.useMediationAds
import com.blockchain.android.model.ads.walletRequestBannerNative
import com.blockchain.explorer.wallet.R
import m1.e0.t
import org.bitcoinj.core.Coin
import org.bitcoinj.utils.Fiat
import org.slf4j.LoggerFactory
import m1.o.a.a as SavedStateFactory

/**
 * Request coins: the amount asked for, in BTC or in the local currency at the selected exchange
 * rate, and the bitcoin: URI of the wallet's current receive address with that amount as a QR code.
 * A click on the QR code shows it large.
 */
class RequestCoinFragment : d.g.b.d.q.e() {
    companion object {
        @JvmField
        val log = v1.f.b(LoggerFactory.getLogger(RequestCoinFragment::class.java))
    }

    /**
     * Assigned in m0. The viewModel delegate reads it on first access, so viewModel must not be
     * touched before m0 has run.
     */
    lateinit var savedStateViewModelFactory: SavedStateFactory

    /**
     * The view model is created lazily, and the trailing lambda supplies
     * savedStateViewModelFactory at that moment.
     */
    val viewModel: RequestCoinViewModel by MediaSessionCompat.A(
        this,
        RequestCoinViewModel::class,
        ViewModelStoreSupplier(FragmentProvider(this))
    ) {
        savedStateViewModelFactory
    }

    /**
     * One loader per fragment, so destroyAds in onDismiss releases whatever loadNativeAds created.
     */
    private val adLoader = AdLoader2()

    /** Set while one amount field is written from the other, so that write is not taken as input. */
    private var linking = false

    /** Shows each QR code, and shares it on a click. */
    class QrCodeListener(@JvmField val fragment: RequestCoinFragment) : Observer<Bitmap> {
        /**
         * Runs for each new bitmap and replaces both the image and its click listener.
         */
        override fun onChanged(value: Bitmap) {
            val drawable = BitmapDrawable(fragment.resources, value)
            // With filtering off, the QR modules stay hard-edged when the bitmap is scaled.
            drawable.isFilterBitmap = false
            val qrView = fragment.findCachedViewById(R.id.imgBarCode) as ImageView
            qrView.setImageDrawable(drawable)
            // The click listener is built around this observer, which holds the fragment.
            qrView.setOnClickListener(ShareQrClickListener(this))
        }
    }

    /**
     * Builds the view-model factory from the application's ApplicationProvider entry point before
     * any view-model access.
     */
    override fun m0(context: Context) {
        super.m0(context)
        val entryPoint = d.g.b.d.g0.g.W0(context.applicationContext, ApplicationProvider::class.java)
        savedStateViewModelFactory = FragmentInjector(entryPoint, this, null).createViewModelProvider()
    }

    override fun t0(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_request_coins, container, false)

    override fun N0(view: View, savedInstanceState: Bundle?) {
        val btcView = findCachedViewById(R.id.request_coins_amount_btc_edittext) as EditText
        val localView = findCachedViewById(R.id.request_coins_amount_local_edittext) as EditText

        // On a BTC edit the amount is stored (null when the text is empty, invalid or not above
        // zero), and the local field gets the fiat value, or is cleared when there is no amount or
        // no rate. For example, "0.5" at 20000 per BTC writes "10000".
        btcView.addTextChangedListener(AmountWatcher {
            val amount = parseCoin(it)
            viewModel.amount.value = amount
            link(localView, amount?.let { coin -> viewModel.exchangeRate.value?.toPair()?.coinToFiat(coin)?.toPlainString() })
        })
        // On a local edit the text is converted back through the rate. With no rate, or with text
        // that does not parse, the amount becomes null and the BTC field is cleared. For example,
        // "50" at 20000 per BTC gives 0.0025.
        localView.addTextChangedListener(AmountWatcher {
            val rate = viewModel.exchangeRate.value
            val amount = if (rate == null) null else parseFiat(rate, it)?.let { fiat -> rate.toPair().fiatToCoin(fiat) }
            viewModel.amount.value = amount
            link(btcView, amount?.toPlainString())
        })
        viewModel.exchangeRate.observe(e0()) { rate ->
            // Without a rate the amount can only be given in BTC.
            localView.isEnabled = rate != null
            // The hint shows the rate's currency code, or nothing when there is no rate.
            localView.hint = rate?.currency
        }

        viewModel.qrCode.observe(e0(), QrCodeListener(this))
        // Each share event opens the barcode dialog with the bitmap it carries.
        viewModel.shareQrCode.observe(e0(), EventObserver<Bitmap> {
            DialogsKt.showDialogBarCode(this, it, false, null)
        })

        // A null value changes nothing. Otherwise the result of t.v0 on the remote config decides
        // whether native ads load and the container shows, or the container is hidden.
        viewModel.forceUpdateAds.observe(e0()) {
            if (it != null) {
                val application = B()?.application as BlockchainApplication
                // The !! throws if the layout has no viewAds view.
                val viewAds = findCachedViewById(R.id.viewAds)!!
                if (t.v0(application.firebaseRemoteConfig, F())) {
                    adLoader.loadNativeAds(
                        W0(), it.walletRequestBannerNative(),
                        it.useMediationAds(),
                        customAdListener = RequestCoinCallback(this),
                        adType = AdSize.NATIVE_SMALL,
                        moPubNativeEventListener = NoOpNativeAdListener()
                    )
                    viewAds.setVisible()
                } else {
                    viewAds.setGone()
                }
            }
        }
    }

    /**
     * Ads are destroyed before the superclass handles the dismissal.
     */
    override fun onDismiss(dialog: DialogInterface) {
        adLoader.destroyAds()
        super.onDismiss(dialog)
    }

    /**
     * setText calls afterTextChanged synchronously, so the flag must already be set when it runs.
     * Without it, each field would rewrite the other, and the rounded value would replace what the
     * user typed.
     */
    private fun link(view: EditText, text: String?) {
        linking = true
        view.setText(text ?: "")
        linking = false
    }

    /** A BTC amount above zero, or null when the text is empty or not an amount. */
    private fun parseCoin(text: String): Coin? =
        runCatching { Coin.parseCoin(text) }.getOrNull()?.takeIf { it.isPositive }

    /**
     * The text is parsed as the rate's currency. A failed parse, or a value that is zero or
     * negative, gives null.
     */
    private fun parseFiat(rate: ExchangeRate, text: String): Fiat? =
        runCatching { Fiat.parseFiat(rate.symbol, text) }.getOrNull()?.takeIf { it.isPositive }

    /**
     * Only afterTextChanged acts, and it receives the trimmed text. The other two callbacks do
     * nothing.
     */
    private inner class AmountWatcher(private val onAmount: (String) -> Unit) : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            if (!linking) onAmount(s.toString().trim())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    /**
     * Null when the fragment has no view or no view with that id.
     */
    fun findCachedViewById(id: Int): View? = view?.findViewById(id)
}
