/*
 * Shows the wallet's receive address in a BottomSheetDialog: a QR image and a formatted label fed
 * by BitcoinViewModel, a tap-to-share action on the label, and an optional native ad banner. m0
 * must run before the view model is first read, because the view model's factory is the lateinit
 * savedStateViewModelFactory that m0 assigns. N0 wires the observers, p1 registers a collapse
 * callback on the sheet, and onDismiss destroys the loaded ads.
 */
package com.alrozo.wallet.ui.main

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import app.ads.AdLoader2
import app.ads.AdSize
import app.network.api.ApplicationProvider
import m1.o.a.a as SavedStateFactory
import app.util.setGone
import app.util.setVisible
import com.alrozo.wallet.ui.FragmentInjector as FragmentViewModelComponent
import app.wallet.ui.transactions.NoOpNativeAdEventListener
import app.wallet.ui.transactions.YourAddressBannerCallback
import com.blockchain.android.BlockchainApplication
import com.blockchain.android.model.ads.useMediationAds
import com.blockchain.android.model.ads.walletYourAddressBanner
import com.blockchain.android.util.WalletUtils
import d.g.b.d.q.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.android.synthetic.main.fragment_your_address.*
import m1.e0.t
import m1.j.c.p

class YourAddressFragment : d.g.b.d.q.e() {
    companion object {
        const val UNUSED_TAG_ID = 0
    }

    /**
     * Assigned in m0. The viewModel factory lambda returns this field, so reading viewModel
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var savedStateViewModelFactory: SavedStateFactory

    /**
     * The owner handed to ViewModelStoreSupplier is this fragment itself, wrapped by
     * FragmentProvider.
     */
    val viewModel: BitcoinViewModel by
        MediaSessionCompat.A(
            this,
            BitcoinViewModel::class,
            ViewModelStoreSupplier(FragmentProvider(this)))
        {
            savedStateViewModelFactory
        }

    val analytics: FirebaseAnalytics = d.g.d.k.b.a.a(d.g.d.u.a.a)

    /**
     * One loader per fragment instance: ads loaded through it in N0 are destroyed through it in
     * onDismiss.
     */
    val adLoader = AdLoader2()

    override fun N0(view: View, savedInstanceState: Bundle?) {
        // A null value is ignored, so viewAds keeps its current visibility until a non-null record
        // arrives. When t.v0 accepts the remote config, a NATIVE_SMALL ad is loaded from the
        // record's walletYourAddressBanner() and useMediationAds() values and viewAds is shown;
        // otherwise viewAds is hidden.
        viewModel.forceUpdateAds.observe(e0()) {
            if (it != null) {
                val application = (B()?.application as BlockchainApplication)
                if (t.v0(application.firebaseRemoteConfig, F())) {
                    adLoader.loadNativeAds(
                        W0(), it.walletYourAddressBanner(),
                        it.useMediationAds(),
                        customAdListener = YourAddressBannerCallback(this),
                        adType = AdSize.NATIVE_SMALL,
                        moPubNativeEventListener = NoOpNativeAdEventListener()
                    )

                    viewAds.setVisible()
                } else {
                    viewAds.setGone()
                }
            }
        }
        viewModel.qrBitmap.j(e0(), {
            val drawable = BitmapDrawable(X(), it)
            // With filtering off, scaled QR modules keep hard edges instead of blending
            // neighbouring pixels.
            drawable.isFilterBitmap = false
            imgBarCode.setImageDrawable(drawable)
        })
        viewModel.addressSource.observe(e0()) { request ->
            val spanned = WalletUtils.formatAddress(
                request.toString(),
                4, request.toString().length)
            labelView.text = spanned
        }

        // The click does nothing until an address exists and both B() and F() are non-null. The
        // shared text is the bare address string, not the amount-bearing Uri from shareUri.
        labelView.setOnClickListener {
            val request = viewModel.addressSource.value ?: return@setOnClickListener
            if (B() == null) return@setOnClickListener
            val url = request.toString()
            if (F() == null) return@setOnClickListener
            // Opens the system share chooser for the address
            runCatching {
                // Any exception while building or starting the share is caught and shown as a long
                // toast with its message.
                val builder = p(U0())
                builder.c = "Share"
                builder.b.setType("text/plain")
                builder.b.putExtra("android.intent.extra.TEXT", url as CharSequence)
                builder.d()
            }.exceptionOrNull()?.let { error ->
                Toast.makeText(U0(), error.message, Toast.LENGTH_LONG).show()
            }
        }
        t.k1(analytics, "YourAddressFragment")
    }

    override fun m0(context: Context) {
        super.m0(context)
        val entryPoint = d.g.b.d.g0.g.W0(context.applicationContext, ApplicationProvider::class.java)
        savedStateViewModelFactory = FragmentViewModelComponent(
            entryPoint,
            this,
            null
        ).createViewModelProvider()
    }

    /**
     * The ads are destroyed before the superclass handles the dismissal.
     */
    override fun onDismiss(dialog: DialogInterface) {
        adLoader.destroyAds()
        super.onDismiss(dialog)
    }

    override fun p1(savedInstanceState: Bundle?): Dialog {
        val dialog = super.p1(savedInstanceState)
        // If design_bottom_sheet is not found, no callback is added and the sheet state is left
        // unchanged.
        dialog.setOnShowListener { it ->
            val d = it as BottomSheetDialog
            val bottomSheet = d.findViewById<FrameLayout>(com.blockchain.explorer.R.id.design_bottom_sheet)
            bottomSheet?.let {
                val behavior = BottomSheetBehavior.H(it)
                object : BottomSheetBehavior.c() {
                    // Dismiss once the sheet collapses
                    override fun b(bottomSheet: View, newState: Int) {
                        // Only STATE_COLLAPSED is handled. The callback removes itself from
                        // behavior.J before calling n1(), so it acts only once.
                        when (newState) {
                            BottomSheetBehavior.STATE_COLLAPSED -> {
                                behavior.J.remove(this)
                                n1()
                            }
                        }
                    }

                    override fun a(bottomSheet: View, slideOffset: Float) {
                    }
                }.apply {
                    if (!behavior.J.contains(this)) {
                        behavior.J.add(this)
                    }
                }
                behavior.M(BottomSheetBehavior.STATE_EXPANDED)
            }
        }
        return dialog
    }

    /** The view of [id] in this fragment's view, as the Android Extensions plugin generated it. */
    fun findCachedView(id: Int): View? = view?.findViewById(id)

    override fun t0(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View? {

        // With attachToRoot false, container only supplies layout params, and the inflated view is
        // returned detached.
        return inflater.inflate(com.blockchain.explorer.wallet.R.layout.fragment_your_address, container, false)
    }
}
