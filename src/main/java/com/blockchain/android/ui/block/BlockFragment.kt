/*
 * Shows a paged, pull-to-refresh list of blocks for one currency, chosen by the fragment's "type"
 * argument and falling back to BTC. onViewCreated builds only the adapter for that currency and
 * stores it in btcAdapter, ethAdapter or xlmAdapter, so the other two stay null. The view model's
 * paged lists and network states for all three currencies are observed anyway. Each update reaches
 * only the matching non-null adapter, through the lambdas here and through BlockStateObserver.
 * Refresh and retry both go back to the same view model listing after reloading the banner.
 */
package com.blockchain.android.ui.block

import android.os.Bundle
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.di.EventObserver
import app.di.ViewIds
import app.paging.NetworkState
import app.ui.ads.BaseToolbarFragment
import app.block.list.BtcBlockAdapter
import app.block.list.EthBlockAdapter
import app.block.list.XlmBlocksAdapter
import app.util.addDivider
import app.util.applyItemAnimations
import com.blockchain.android.model.ads.ForceUpdateAds
import com.blockchain.android.model.blockchain.CryptoCurrency
import com.blockchain.android.model.blockchain.CryptoCurrency.BCH
import com.blockchain.android.model.blockchain.CryptoCurrency.BTC
import com.blockchain.android.model.blockchain.CryptoCurrency.ETHER
import com.blockchain.android.model.blockchain.CryptoCurrency.XLM
import com.blockchain.explorer.R
import com.google.android.material.appbar.MaterialToolbar
import m1.e0.t

class BlockFragment : BaseToolbarFragment() {
    /**
     * Resolved lazily on first access to viewModel. The store comes from this fragment itself, so
     * the view model is scoped to this fragment rather than to its activity.
     */
    private val viewModelHolder =
        createViewModelLazy(BlocksViewModel::class, ViewModelStoreProvider(OwnerFragmentProvider(this)))

    /**
     * Public and nullable so BlockStateObserver can set its network state. For a given currency at
     * most one of these three is set, and the rest stay null.
     */
    var btcAdapter: BtcBlockAdapter? = null
    var ethAdapter: EthBlockAdapter? = null
    var xlmAdapter: XlmBlocksAdapter? = null

    override fun getLayoutResId(): Int = R.layout.fragment_blocks

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<MaterialToolbar>(ViewIds.toolbar).apply {
            subtitle = cryptoCurrency.displayTicker
        }
        view.findViewById<RecyclerView>(ViewIds.recyclerView)
            .apply {
                layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                applyItemAnimations()
                addDivider()
                setHasFixedSize(true)
            }.also { recyclerView ->
                val model = viewModel
                viewModel.forceUpdateAdsLive.observe(
                    viewLifecycleOwner,
                    Observer<ForceUpdateAds?> { it?.let { model.loadBanner(requireContext(), it) } }
                )
                // BTC and BCH share one adapter type and are told apart by the network ticker. Any
                // other currency gets no adapter, so the list is left with a null adapter.
                when (cryptoCurrency) {
                    BTC, BCH -> BtcBlockAdapter(
                        retryCallback = RetryBlockAction(model),
                        clickBlock = {
                            onOpenBlockDetail(it)
                        },
                        type = cryptoCurrency.networkTicker,
                        clickAds = NoOpStringCallback.SECOND
                    ).also { btcAdapter = it }
                    ETHER -> EthBlockAdapter(
                        retryCallback = RetryEthBlockAction(model),
                        clickEthBlock = {
                            onOpenBlockDetail(it)
                        },
                        clickAds = NoOpStringCallback.THIRD
                    ).also { ethAdapter = it }
                    XLM -> XlmBlocksAdapter(
                        retryCallback = RetryXlmBlockAction(model),
                        clickXLMBlock = { onOpenBlockDetail(it) },
                        clickAds = NoOpStringCallback.FIRST
                    ).also { xlmAdapter = it }
                    else -> null
                }.also { recyclerView.adapter = it }
            }
        view.findViewById<SwipeRefreshLayout>(ViewIds.swipeRefresh)
            .apply {
                setOnRefreshListener {
                    // The currency is round-tripped through its network ticker. Any result other
                    // than the four listed throws, so refreshing an unsupported currency fails.
                    val listing = when (CryptoCurrency.fromNetworkTicker(
                        cryptoCurrency.networkTicker))
                    {
                        BTC, BCH -> {
                            viewModel.reloadBanner()
                            viewModel.currencyResults.value
                        }
                        ETHER -> {
                            viewModel.reloadBanner()
                            viewModel.ethResults.value
                        }
                        XLM -> {
                            viewModel.reloadBanner()
                            viewModel.xlmResults.value
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // If no listing exists yet, refresh does nothing. The spinner is cleared right
                    // away, not when loading finishes.
                    listing?.refresh?.invoke()
                    isRefreshing = false
                }
            }
        viewModel.currencyPagedList.observe(
            viewLifecycleOwner,
            Observer {
                btcAdapter?.submitList(it)
            }
        )
        // The indices 0, 1 and 2 must match the adapter choice inside BlockStateObserver.
        viewModel.currencyNetworkState.observe(viewLifecycleOwner, BlockStateObserver(0, this))
        viewModel.ethPagedList.observe(
            viewLifecycleOwner,
            Observer {
                ethAdapter?.submitList(it)
            }
        )
        viewModel.ethNetworkState.observe(viewLifecycleOwner, BlockStateObserver(1, this))
        viewModel.xlmPagedList.observe(
            viewLifecycleOwner,
            Observer {
                xlmAdapter?.submitList(it)
            }
        )
        viewModel.xlmNetworkState.observe(viewLifecycleOwner, BlockStateObserver(2, this))
        viewModel.blockchantPro.observe(viewLifecycleOwner, ProStatusObserver)
        // When this check on the remote config returns false, loading starts at once through
        // updateEmptyState(true).
        if (!t.v0(viewModel.firebaseRemoteConfig, requireContext())) {
            viewModel.updateEmptyState(true)
        }
        viewModel.loadState.observe(
            viewLifecycleOwner,
            EventObserver(BlockResultHandler(viewModel, this))
        )
        // Marks the current adapter as running while its list is still empty, without starting a
        // load.
        viewModel.updateEmptyState(false)
        t.j1(this, "BlockFragment - ${cryptoCurrency.networkTicker}")
    }

    /**
     * Read from the arguments on every access. A missing "type", or one that fromNetworkTicker
     * maps to null, falls back to BTC.
     */
    private val cryptoCurrency
        get() = (CryptoCurrency.fromNetworkTicker(arguments?.getString("type"))
            ?: BTC)

    private val viewModel: BlocksViewModel
        get() = viewModelHolder.value

    /**
     * A pro status that has not loaded yet counts as not entitled.
     */
    private fun onOpenBlockDetail(blockId: String?) {
        t.H0(
            this,
            cryptoCurrency.networkTicker,
            blockId,
            viewModel.blockchantPro.value?.entitled == true
        )
    }

    /**
     * Declared as a BlocksViewModel extension, so bare names such as currencyPagedList and
     * cryptoCurrency.value refer to the view model, and this@BlockFragment selects the fragment's
     * currency. It acts only while the matching paged list is null, and then shows the running
     * state. With isShow true it also starts loading: for BTC and BCH by setting the currency, and
     * for ETHER and XLM by firing the retry trigger.
     */
    fun BlocksViewModel.updateEmptyState(isShow: Boolean) {
        when (this@BlockFragment.cryptoCurrency) {
            BTC, BCH -> if (currencyPagedList.value == null) {
                btcAdapter?.networkState = NetworkState.runningState
                if (isShow) {
                    cryptoCurrency.value = this@BlockFragment.cryptoCurrency
                }
            }
            ETHER -> if (ethPagedList.value == null) {
                ethAdapter?.networkState = NetworkState.runningState
                if (isShow) {
                    ethRetryTrigger.value = Unit
                }
            }
            XLM -> if (xlmPagedList.value == null) {
                xlmAdapter?.networkState = NetworkState.runningState
                if (isShow) {
                    xlmRetryTrigger.value = Unit
                }
            }
            else -> {}
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Throws if the fragment has no view. It is only called from observers bound to
         * viewLifecycleOwner.
         */
        fun scrollToTop(blockFragment: BlockFragment) {
            blockFragment.view!!.findViewById<RecyclerView>(ViewIds.recyclerView).scrollToPosition(
                DEFAULT_INDEX
            )
        }
    }
}
