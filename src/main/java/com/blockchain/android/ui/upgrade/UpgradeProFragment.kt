/*
 * Shows the subscription upgrade screen: a price-sorted list of subscriptions, a button that opens
 * subscription management in the Play Store and a button that restores purchases. Tapping a list
 * item calls back into onSkuSelected, which starts the billing flow on the repository's billing
 * client, and purchase events from the view model open a thank-you dialog. The Play button writes
 * a product id or the "Google" marker into messageSource, and the observer of that same LiveData
 * turns the value into a Play Store intent. Views are fetched through findCachedViewById, whose
 * cache is emptied when the view is destroyed so later lookups search the new layout.
 */
package com.blockchain.android.ui.upgrade

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di.ViewIds
import app.ui.ads.BaseToolbarFragment
import app.explorer.core.ui.decoration.KeylineItemDecoration
import app.ui.upgrade.DismissClickListener
import app.ui.upgrade.LottieClickListener
import app.ui.upgrade.PlaceholderObserver
import app.ui.upgrade.SkuPriceComparator
import app.ui.upgrade.SubscriptionAdapter
import app.ui.upgrade.ToastObserver
import app.ui.upgrade.UpgradeDismissListener
import app.di.Event
import app.di.EventObserver
import com.airbnb.lottie.LottieAnimationView
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.blockchain.android.model.billing.AugmentedSkuDetails
import com.blockchain.explorer.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import kotlin.math.min
import m1.e0.t
import timber.log.Timber

class UpgradeProFragment : BaseToolbarFragment(), SubscriptionAdapter.SubscriptionCallback {

    override fun getLayoutResId(): Int = R.layout.fragment_upgrade_pro

    /**
     * Scoped to this fragment, so the same view model survives configuration changes and is shared
     * by the click handlers, which reach it through the fragment.
     */
    private val viewModel: UpgradeViewModel by viewModels()

    // Slides the bottom bar out as the app bar collapses and lifts the app bar once it has moved far enough.
    private val appBarOffsetListener = AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
        (findCachedViewById(ViewIds.viewBottom) as ConstraintLayout).translationY = min(
            (findCachedViewById(ViewIds.viewBottom) as ConstraintLayout).height.toFloat(),
            -verticalOffset.toFloat()
        )
        // Uses the same capped offset as the translation: with a bottom bar 200 high and an offset
        // of -180 the value is 180, above 150, so elevation is 5; at -100 it is 100 and elevation
        // is 0.
        val elevationSelector = if (min(
                (findCachedViewById(ViewIds.viewBottom) as ConstraintLayout).height.toFloat(),
                -verticalOffset.toFloat()
            ) > 150
        ) {
            5F
        } else {
            0F
        }
        (findCachedViewById(ViewIds.appbar) as AppBarLayout).elevation = elevationSelector
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment is passed as the adapter's callback, so item selection ends up in
        // onSkuSelected.
        val adapter = SubscriptionAdapter(this)
        (findCachedViewById(ViewIds.recycler_view) as RecyclerView).run {
            this.adapter = adapter
            val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            addItemDecoration(KeylineItemDecoration(requireContext(), R.dimen.keyline_7))
            this.layoutManager = layoutManager
        }
        (findCachedViewById(ViewIds.appbar) as AppBarLayout).addOnOffsetChangedListener(appBarOffsetListener)
        viewModel.skuDetails.observe(viewLifecycleOwner,
            EmptyListObserver
        )
        // When the flag from the purchase is false the loading animation in the layout is shown as
        // well; the thanks dialog appears in both cases, and its dismissal is handed to
        // UpgradeDismissListener with this fragment.
        viewModel.purchases.observe(viewLifecycleOwner, EventObserver { purchase: Purchase ->
            val purchaseFlag = purchase.d()
            val inflate = layoutInflater.inflate(R.layout.dialog_thanks, null)
            val lottieAnimationView = inflate.findViewById<LottieAnimationView>(R.id.trophy_animation_view)
            if (!purchaseFlag)
                (findCachedViewById(ViewIds.loadFire) as LottieAnimationView).visibility = View.VISIBLE
            lottieAnimationView.setOnClickListener(LottieClickListener(lottieAnimationView))
            MaterialAlertDialogBuilder(requireContext())
                .setView(inflate)
                .setPositiveButton(R.string.you_are_welcome, DismissClickListener.INSTANCE)
                .setOnDismissListener(UpgradeDismissListener(this))
                .show()
        })
        // Each new list of details is sorted by SkuPriceComparator before it reaches the adapter.
        viewModel.skuDetails.observe(viewLifecycleOwner, SkuDetailsObserver(adapter))
        viewModel.messageSource.observe(viewLifecycleOwner, EventObserver { sku: String ->
            Timber.d("Viewing subscriptions on the Google Play Store")
            // The "Google" marker opens the general subscriptions page; any other value is treated
            // as a product id and placed with the package name in the query of the subscription
            // page.
            val uri =
                if (sku == "Google") "https://play.google.com/store/account/subscriptions" else String.format(
                    "https://play.google.com/store/account/subscriptions?sku=%s&package=%s", sku, "com.blockchain.android"
                )
            val playStoreIntent = Intent(Intent.ACTION_VIEW)
            playStoreIntent.data = Uri.parse(uri)
            startActivity(playStoreIntent)
        })
        (findCachedViewById(ViewIds.btnGooglePlay) as ExtendedFloatingActionButton).setOnClickListener(ClickHandler(0, this))
        (findCachedViewById(ViewIds.restore_purchase_button) as MaterialButton).setOnClickListener(ClickHandler(1, this))
        t.j1(this, "UpgradeProFragment")
    }

    /**
     * Holds the target as Any and casts it to UpgradeProFragment on each click, so any other
     * target type fails with a ClassCastException.
     */
    class ClickHandler(private val action: Int, private val target: Any) : View.OnClickListener {
        override fun onClick(v: View) {
            when (action) {
                0 -> {
                    // A missing purchase event or content yields null, so all three flags are
                    // false and the "Google" marker is sent.
                    val hasBasic: Boolean = (target as UpgradeProFragment).viewModel.purchases.value?.content?.c() == "com.blockchain.explorer.one"
                    val hasPremium: Boolean = (target as UpgradeProFragment).viewModel.purchases.value?.content?.c() == "com.blockchain.explorer.three"
                    val hasSixMonthPass = (target as UpgradeProFragment).viewModel.purchases.value?.content?.c() == "com.blockchain.explorer.six"
                    Timber.d("Billing hasBasic: $hasBasic, hasPremium: $hasPremium")
                    (target as UpgradeProFragment).viewModel.messageSource.value = when {
                        hasBasic && !hasPremium -> Event("com.blockchain.explorer.one")
                        !hasBasic && hasPremium -> Event("com.blockchain.explorer.three")
                        !hasBasic && !hasPremium && hasSixMonthPass -> Event("com.blockchain.explorer.six")
                        else -> Event("Google")
                    }
                }
                // Restore registers observers for messages and billing results with the fragment
                // as owner, then asks the billing repository to observe with true.
                1 -> {
                    (target as UpgradeProFragment).viewModel.messages.observe(
                        target, ToastObserver<Any>(target)
                    )
                    (target as UpgradeProFragment).viewModel.billingResults.observe(
                        target, PlaceholderObserver<Any>()
                    )
                    (target as UpgradeProFragment).viewModel.billingRepository.observe(true)
                }
            }
        }
    }

    object EmptyListObserver : Observer<List<AugmentedSkuDetails>> {
        override fun onChanged(t: List<AugmentedSkuDetails>?) {
        }
    }

    class SkuDetailsObserver(private val adapter: SubscriptionAdapter) :
        Observer<List<AugmentedSkuDetails>> {

        /**
         * sortedWith returns a new sorted list, so the list held by the view model keeps its
         * order.
         */
        override fun onChanged(t: List<AugmentedSkuDetails>) {
            adapter.submitList(t.sortedWith(SkuPriceComparator()))
        }
    }

    override fun onSkuSelected(augmentedSkuDetails: AugmentedSkuDetails) {
        val activity = requireActivity()
        // The details are rebuilt from the stored JSON; a null originalJson throws a
        // NullPointerException here, before the billing flow starts.
        val skuDetails = SkuDetails(augmentedSkuDetails.originalJson!!)
        val flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build()
        viewModel.billingRepository.playStoreBillingClient.launchBillingFlow(activity, flowParams)
    }

    /**
     * Created on the first lookup; entries map view ids to the views found under the current root
     * view.
     */
    private var viewCache: HashMap<Int, View?>? = null

    // Looks up a view under the fragment's root view and remembers it until the cache is cleared.
    fun findCachedViewById(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var cachedView = viewCache!![id]
        // A null entry triggers a fresh search, so an id that was not found is searched again on
        // every call.
        if (cachedView == null) {
            // Before the view exists or after it is gone there is no root view; null is returned
            // and nothing is cached.
            val rootView = view ?: return null
            cachedView = rootView.findViewById(id)
            viewCache!![id] = cachedView
        }
        return cachedView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing here drops views from the destroyed layout, so a recreated view is looked up
        // afresh.
        viewCache?.clear()
    }

    override fun onFragmentReady() {
        // Clears the cache as well when the base class reports the fragment ready, forcing new
        // lookups from that point.
        viewCache?.clear()
    }
}
