/*
 * Runs the overview screen for one coin: it reads the coin arguments, wires the toolbar and back
 * actions, and fills a paged list from OverviewViewModel. Pending ads are shown around each
 * navigation action. Ad updates go to ForceUpdateObserver, which reuses this fragment's view model
 * and ad displayer. The paged list and network state drive the adapter. Banner-state updates
 * either hand the base id to the view model or resubmit the list it already holds. All observers
 * are bound to the view lifecycle.
 */
package com.blockchain.android.ui.overview

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.blockchain.android.MainActivity
import com.blockchain.android.ui.main.MainViewModel
import com.blockchain.explorer.R
import app.paging.NetworkState
import app.ads.AdDisplayer
import app.ui.ads.BaseToolbarFragment
import app.explorer.state.OverviewAdapter
import app.di.EventObserver as SingleEventObserver
import kotlinx.android.synthetic.main.fragment_overview.*
import m1.e0.t

class OverViewFragment : BaseToolbarFragment() {
    companion object {
        private const val DEFAULT_POSITION = 0
    }

    /**
     * Set in onViewCreated; observer callbacks reach it through safe calls, so they do nothing
     * while it is null.
     */
    private var adapter: OverviewAdapter? = null
    private val overviewViewModelDelegate = viewModels<OverviewViewModel>()
    private val mainViewModelDelegate = activityViewModels<MainViewModel>()

    fun getOverviewViewModel(): OverviewViewModel =
        overviewViewModelDelegate.value

    /**
     * ForceUpdateObserver reads this to show full-screen ads, while actions here call
     * showPendingAd on it.
     */
    val adManager = AdDisplayer()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a baseId argument the method returns at once, leaving no adapter, listeners or
        // observers wired.
        val baseId = arguments?.getString("baseId") ?: return
        // The coin type comes from a separate "base_id" argument and may be null; null hides both
        // extra menu items.
        val type: String? = arguments?.getString("base_id")
        // Transaction and block lookups are only offered for these coins
        val showExtra = type == "BTC" || type == "ETH" || type == "BCH"

        toolbar.menu?.findItem(R.id.menu_tx)?.isVisible = showExtra
        toolbar.menu?.findItem(R.id.menu_block)?.isVisible = showExtra
        // The listener returns true for every item, including unmatched ones, so each click counts
        // as consumed.
        toolbar.setOnMenuItemClickListener { item ->
            when (item?.itemId) {
                R.id.menu_trade -> {
                    adManager.showPendingAd()

                    val bundle = bundleOf("base_id" to type)
                    findNavController().navigate(R.id.nav_trade, bundle)
                }

                R.id.menu_tx -> {
                    adManager.showPendingAd()

                    val bundle = bundleOf("type" to type)
                    findNavController().navigate(R.id.navigation_tx, bundle)
                }
                R.id.menu_block -> {
                    adManager.showPendingAd()

                    val bundle = bundleOf("type" to type)
                    findNavController().navigate(R.id.navigation_block, bundle)
                }
            }
            true
        }

        // Retry reloads ads as well as re-running the failed page load, but only if paged data is
        // present.
        val reTryCoinAction: () -> Unit = {
            getOverviewViewModel().reloadAds()
            getOverviewViewModel().pagedData.value?.retry?.invoke()
        }

        val openWalletAction: () -> Unit = {
            adManager.showPendingAd()

            if ("dashboard" == "dashboard") {
                with(MainActivity) { openWalletDeepLink("app://wallet") }
            } else {
                findNavController().navigate(R.id.nav_bitcoin_wallet)
            }
        }

        adapter = OverviewAdapter(reTryCoinAction, openWalletAction)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter

        getOverviewViewModel().run {
            forceUpdateAdsLiveData.observe(this@OverViewFragment.viewLifecycleOwner,
                ForceUpdateObserver(
                    model = getOverviewViewModel(),
                    fragment = this@OverViewFragment))

            ///.  OBSERVING

            pagedList.observe(this@OverViewFragment.viewLifecycleOwner, Observer { newList ->
                adapter?.submitList(newList)
            })
            networkState.observe(this@OverViewFragment.viewLifecycleOwner, Observer { newState ->
                adapter?.setNetworkState(newState)
                // Only a successful load scrolls back to the first item, so refreshed data is
                // shown from the top.
                if (newState == NetworkState.successState) {
                    recyclerView.scrollToPosition(DEFAULT_POSITION)
                }
            })

            // With no page delivered yet, as on a freshly created view, the adapter is put in the
            // running state.
            if (pagedList.value == null) adapter?.setNetworkState(NetworkState.runningState)
        }

        // Each balance event passed on by the event observer opens the upgrade screen.
        mainViewModelDelegate.value.balanceEvent.observe(this@OverViewFragment.viewLifecycleOwner,
            SingleEventObserver<Unit> {
                findNavController().navigate(R.id.nav_upgrade_pro)
            })

        swipeRefresh.setOnRefreshListener {
            // The spinner is cleared at once, not when loading ends; then ads reload and the paged
            // data refreshes if present.
            swipeRefresh.isRefreshing = false
            getOverviewViewModel().run {
                reloadAds()
                pagedData.value?.refresh?.invoke()
            }

        }

        toolbar.setNavigationOnClickListener {
            findNavController().popBackStack()

            adManager.showPendingAd()
        }

        // While the view exists, a back press pops the stack and shows pending ads, matching the
        // toolbar navigation button.
        requireActivity().onBackPressedDispatcher.addCallback(this@OverViewFragment.viewLifecycleOwner,
            object :
                OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    findNavController().popBackStack()

                    adManager.showPendingAd()
                }
            })

        t.j1(this, "OverViewFragment - $baseId")

        getOverviewViewModel().run {
            bannerState.observe(this@OverViewFragment.viewLifecycleOwner,
                Observer {

                    // With no list yet, the base id is handed to the view model through
                    // baseIdInput; otherwise the list already loaded is resubmitted to the
                    // adapter.
                    if (getOverviewViewModel().pagedList.value == null) {
                        getOverviewViewModel().baseIdInput.value = baseId
                    } else {
                        adapter?.submitList(getOverviewViewModel().pagedList.value)
                    }
                })
        }
    }

    override fun getLayoutResId(): Int = R.layout.fragment_overview

}
