/*
 * Shows one block's details for BTC, BCH or ETHER, picked from the "type" argument, and leaves the
 * screen at once if no "hash" argument is present. onViewCreated gives the RecyclerView an adapter
 * for the chosen currency, then observes that currency's paged list and network-state LiveData on
 * BlockDetailViewModel. The block is not fetched until adState emits; that handler sets the
 * currency's hash trigger only while no paged list exists yet. Swipe-to-refresh and adapter
 * retries go to per-currency view-model calls, and the nested observers read the fragment's
 * adapters and view model directly.
 */
package com.blockchain.android.ui.block.detail

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.block.detail.UpgradeDialogTask
import app.block.detail.adapter.BlockDetailAdapter
import app.block.detail.adapter.ExplorerAdapter
import app.di.EventObserver
import app.explorer.state.ViewState
import app.paging.NetworkState
import app.ui.ads.BaseToolbarFragment
import app.util.addDivider
import app.util.applyItemAnimations
import com.blockchain.android.model.billing.BlockchantPro
import com.blockchain.android.model.blockchain.CryptoCurrency
import com.blockchain.android.model.blockchain.CryptoCurrency.BCH
import com.blockchain.android.model.blockchain.CryptoCurrency.BTC
import com.blockchain.android.model.blockchain.CryptoCurrency.ETHER
import com.blockchain.explorer.R
import i0.a.a.a.y0.m.o1.c
import kotlinx.android.synthetic.main.fragment_block_detail.*
import m1.e0.t

class BlockDetailFragment : BaseToolbarFragment() {

    /**
     * Left non-private because ProObserver reads it through its fragment reference.
     */
    val viewModel: BlockDetailViewModel by viewModels()
    /**
     * Set only for BTC and BCH; stays null for ETHER and other currencies, hence the safe calls on
     * every use.
     */
    private var transactionsAdapter: BlockDetailAdapter? = null
    /**
     * Set only for ETHER; null otherwise.
     */
    private var blockAdapter: ExplorerAdapter? = null

    /**
     * Read again from the arguments on every access; if fromNetworkTicker yields null, BTC is
     * used.
     */
    private val currency: CryptoCurrency
        get() = CryptoCurrency.fromNetworkTicker(arguments?.getString(BLOCK_TYPE)) ?: CryptoCurrency.BTC

    override fun getLayoutResId(): Int =
        R.layout.fragment_block_detail

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs before the hash check, so the subtitle is set even when the screen then navigates
        // up.
        toolbar.subtitle = currency.displayTicker

        // Without a hash nothing can be loaded; returning here means no adapter or observer is
        // ever registered.
        if (arguments?.getString(HASH) == null) {
            findNavController().navigateUp()
            return
        }

        with(recyclerView) {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            addDivider()
            applyItemAnimations()
        }

        swipeRefresh.setOnRefreshListener {
            // The refresh indicator is cleared at once instead of staying up for the whole reload.
            swipeRefresh.isRefreshing = false
            when (currency) {
                BCH -> viewModel.apply {
                    reloadAds()
                    bchListing.value?.refresh?.invoke()
                }
                ETHER -> viewModel.refreshEth()
                BTC -> viewModel.apply {
                    reloadAds()
                    btcListing.value?.refresh?.invoke()
                }
                else -> {
                }
            }
        }

        // ETHER uses ExplorerAdapter and BTC and BCH share BlockDetailAdapter; any other currency
        // gets no adapter and the list stays empty.
        when (currency) {
            ETHER -> {
                (recyclerView).run {
                    blockAdapter = ExplorerAdapter(::retryBlockDetail, requireToolbarHost, false,
                        { address -> t.G0(this@BlockDetailFragment, currency.networkTicker, address) },
                        { hash -> t.K0(this@BlockDetailFragment, currency.networkTicker, hash, true) })
                    adapter = blockAdapter
                }
                viewModel.ethPagedList.observe(viewLifecycleOwner, Observer { blockAdapter?.e(it) })
                viewModel.ethNetworkState.observe(viewLifecycleOwner, StateObserver(ETHER, this))
                // A null value means no data has arrived yet, so the adapter shows the running
                // state until the network-state observer replaces it.
                if (viewModel.ethPagedList.value == null) {
                    blockAdapter?.setNetworkState(NetworkState.runningState)
                }
            }
            BCH,
            BTC -> {
                recyclerView.run {
                    transactionsAdapter = BlockDetailAdapter(::retryBlockDetail, {
                        type, list ->
                        t.J0(this@BlockDetailFragment, type, list)
                    }, { type, list -> t.I0(this@BlockDetailFragment, type, list) }, { type, address ->
                        t.G0(this@BlockDetailFragment, type, address)
                    })
                    adapter = transactionsAdapter
                }
                // BTC and BCH share one adapter, so the currency is checked again to choose which
                // LiveData pair feeds it.
                if (currency == BTC) {
                    viewModel.btcPagedList.observe(viewLifecycleOwner,
                        Observer { transactionsAdapter?.e(it) })
                    viewModel.btcNetworkState.observe(viewLifecycleOwner,
                        StateObserver(BTC, this))
                    if (viewModel.btcPagedList.value == null) {
                        transactionsAdapter?.setNetworkState(NetworkState.runningState)
                    }
                } else if (currency == BCH) {
                    viewModel.bchPagedList.observe(viewLifecycleOwner,
                        Observer { transactionsAdapter?.e(it) })
                    viewModel.bchNetworkState.observe(viewLifecycleOwner,
                        StateObserver(BCH, this))
                    if (viewModel.bchPagedList.value == null) {
                        transactionsAdapter?.setNetworkState(NetworkState.runningState)
                    }
                }
            }
            else -> {
            }
        }

        // Only a non-null value starts an ad load, and the current context is passed with it.
        viewModel.forceUpdateAdsData.observe(viewLifecycleOwner, Observer {
            it?.let {
                viewModel.loadAds(requireContext(), it)
            }
        })

        t.j1(this, "BlockDetailFragment - ${currency.networkTicker}")
        viewModel.proStatus.observe(viewLifecycleOwner, ProObserver(this))

        // Block loading waits on this event, so no hash trigger is set before adState first emits.
        // The null check stops a later emission from reloading a list that is already shown; for
        // example, after refresh the list stays non-null and the trigger is not set again.
        viewModel.adState.observe(viewLifecycleOwner, EventObserver<ViewState> {
            when (currency) {
                BTC,
                BCH -> if (currency == BTC) {
                    if (viewModel.btcPagedList.value == null) {
                        viewModel.btcHashTrigger.value = getHash()
                    }
                } else if (currency == BCH) {
                    if (viewModel.bchPagedList.value == null) {
                        viewModel.bchHashTrigger.value = getHash()
                    }
                }
                ETHER -> if (viewModel.ethPagedList.value == null) {
                    viewModel.ethHashTrigger.value = getHash()
                }
                else -> {
                }
            }
        })
    }

    /**
     * Scrolls to position 0.
     */
    private fun scrollToTop() {
        recyclerView.scrollToPosition(INDEX_DEFAULT)
    }

    /**
     * Mirrors the refresh listener, except that BTC and BCH call the listing's retry instead of
     * refresh; ETHER leaves this to the view model.
     */
    private fun retryBlockDetail() {
        when (currency) {
            BTC -> viewModel.apply {
                reloadAds()
                btcListing.value?.retry?.invoke()
            }
            BCH -> viewModel.apply {
                reloadAds()
                bchListing.value?.retry?.invoke()
            }
            ETHER -> viewModel.retryEth()
            else -> {
            }
        }
    }

    /**
     * May be null, but onViewCreated returns early in that case, before any observer that calls
     * this is registered.
     */
    private fun getHash() = arguments?.getString(HASH)

    companion object {
        private const val INDEX_DEFAULT = 0
        // Argument keys: callers must put the block hash under "hash" and the network ticker under
        // "type".
        private const val HASH = "hash"
        private const val BLOCK_TYPE = "type"

        // Null values and entitled users are ignored. For a non-entitled user, UpgradeDialogTask
        // is passed to c.T0 with the fragment's lifecycleScope, but only when no ad load is
        // pending and the "PreFuncPremium" preference is true (false if absent).
        class ProObserver constructor(
            val _fragment: BlockDetailFragment
        ) :
            Observer<BlockchantPro> {

            override fun onChanged(it: BlockchantPro?) {
                it?.let {
                    if (!it.entitled) {
                        if (!_fragment.viewModel.pendingAdLoad &&
                            _fragment.sharedPreferencesRepository.preferences.getBoolean(
                                "PreFuncPremium", false)) {
                            c.T0(_fragment.lifecycleScope, null, null, UpgradeDialogTask(this, null), 3, null)
                        }
                    }
                }
            }
        }

        // Passes each network state to the adapter that matches type; BTC and BCH both go to
        // transactionsAdapter. On successState it scrolls to the top, so newly loaded data starts
        // at the first item. Other types are ignored.
        class StateObserver constructor(
            private val type: CryptoCurrency,
            private val _fragment: BlockDetailFragment
        ) :
            Observer<NetworkState> {
            override fun onChanged(it: NetworkState?) {
                when (type) {
                    BTC -> {
                        _fragment.transactionsAdapter?.setNetworkState(it)
                        if (it == NetworkState.successState) _fragment.scrollToTop()
                    }
                    BCH -> {
                        _fragment.transactionsAdapter?.setNetworkState(it)
                        if (it == NetworkState.successState) _fragment.scrollToTop()
                    }
                    ETHER -> {
                        _fragment.blockAdapter?.setNetworkState(it)
                        if (it == NetworkState.successState) _fragment.scrollToTop()
                    }
                    else -> {
                    }
                }
            }
        }
    }
}
