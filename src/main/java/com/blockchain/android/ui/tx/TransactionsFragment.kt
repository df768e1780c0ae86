/*
 * Shows a paged transaction list for one currency, chosen by the ticker string in the "type"
 * argument. onViewCreated reads the ticker, sets the toolbar subtitle, sets up the RecyclerView
 * and pull-to-refresh, and builds one of three adapters (BTC/BCH, ETHER or XLM), keeping it in the
 * matching field. A second switch on the same ticker subscribes to that currency's paged list and
 * network-state LiveData from TransactionsViewModel. The retry functions are built from that same
 * view model. A ticker outside those four still gets a subtitle, a refresh listener and the ad
 * observers, but no adapter and no list observers.
 */
package com.blockchain.android.ui.tx

import android.os.Bundle
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import app.di.EventObserver
import app.paging.NetworkState
import app.ui.ads.BaseToolbarFragment
import app.transactions.handlers.CurrencyTickerHandler
import app.transactions.handlers.ForceUpdateAdsObserver
import app.transactions.handlers.PagedListObserver
import app.transactions.handlers.PagedNetworkObserver
import app.transactions.handlers.PagedStateObserver
import app.transactions.handlers.RetryEthTxFunction
import app.transactions.handlers.RetryTransactionAction
import app.transactions.handlers.RetryTransactionFunction
import app.transactions.handlers.TransactionsRefreshListener
import app.transactions.handlers.TxHashCopyHandler
import app.transactions.handlers.TxidSelectionHandler
import app.transactions.handlers.XlmHashHandler
import app.diff.EthTxListAdapter
import app.diff.TransactionsAdapter
import app.diff.TxListAdapter
import app.util.addDivider
import app.util.applyItemAnimations
import com.blockchain.android.model.blockchain.CryptoCurrency
import com.blockchain.explorer.R
import kotlinx.android.synthetic.main.fragment_transactions.recyclerView
import kotlinx.android.synthetic.main.fragment_transactions.swipeRefresh
import kotlinx.android.synthetic.main.fragment_transactions.toolbar
import m1.e0.t
import unnamed.StringNoOpFunction
import unnamed.TransactionStateObserver

class TransactionsFragment : BaseToolbarFragment() {
    override fun getLayoutResId() = R.layout.fragment_transactions

    /**
     * Set only for BTC and BCH; for every other ticker it stays null, so it is only ever reached
     * through ?.
     */
    @JvmField var simpleAdapter: TxListAdapter? = null
    /**
     * Set only for XLM; in this class it never receives an initial network state.
     */
    @JvmField var detailAdapter: TransactionsAdapter? = null
    /**
     * Set only for ETHER, where it may receive the initial running state.
     */
    @JvmField var headerAdapter: EthTxListAdapter? = null
    /**
     * Created on first read from this fragment's own ViewModelStore. It outlives a recreated view
     * but not the fragment's removal.
     */
    private val viewModelDelegate =
        createViewModelLazy(TransactionsViewModel::class, ViewModelStoreProvider(FragmentProvider(this)))

    /**
     * Every read returns the same instance held by the lazy delegate.
     */
    val viewModel: TransactionsViewModel
        get() = viewModelDelegate.value

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments or no "type" string, everything below is skipped. The screen is then
        // left with no subtitle, adapter, refresh listener or observers.
        arguments?.apply {
            // Inside run, this is the ticker string. It stays the receiver through the let chains
            // below and is passed on as the ticker.
            getString("type")?.run {
                // fromNetworkTicker can yield null for an unknown ticker, and then the subtitle
                // becomes null.
                toolbar.subtitle =
                    CryptoCurrency.fromNetworkTicker(this)?.displayTicker

                recyclerView.apply {
                    layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                    addDivider()
                    applyItemAnimations()
                }

                swipeRefresh.apply {
                    // Registered for every ticker, even one that gets no adapter below.
                    setOnRefreshListener(TransactionsRefreshListener(this@TransactionsFragment, this@run))
                }

                // Exactly one branch attaches an adapter and also stores it in its field, so the
                // state observers further down can reach it.
                when (CryptoCurrency.fromNetworkTicker(this)) {
                    CryptoCurrency.BTC, CryptoCurrency.BCH -> {
                        viewModel.let { viewModel ->
                            RetryTransactionFunction(viewModel).let { function ->
                                TxidSelectionHandler(this@TransactionsFragment, this).let { txIdSelectionHandler ->
                                    TxListAdapter(function, txIdSelectionHandler, this, StringNoOpFunction.INSTANCE)
                                        .apply {
                                            recyclerView.adapter = this
                                            simpleAdapter = this
                                        }
                                }
                            }
                        }
                    }
                    // ETHER's adapter takes only the retry function and copy handler, with no
                    // ticker and no string function.
                    CryptoCurrency.ETHER -> {
                        viewModel.let { viewModel ->
                            RetryEthTxFunction(viewModel).let { function ->
                                TxHashCopyHandler(this@TransactionsFragment, this).let { txHashCopyHandler ->
                                    EthTxListAdapter(function, txHashCopyHandler).apply {
                                        recyclerView.adapter = this
                                        headerAdapter = this
                                    }
                                }
                            }
                        }
                    }
                    // XLM passes StringNoOpFunction.ALTERNATE_INSTANCE where BTC and BCH pass
                    // StringNoOpFunction.INSTANCE.
                    CryptoCurrency.XLM -> {
                        viewModel.let { viewModel ->
                            RetryTransactionAction(viewModel).let { function ->
                                StringNoOpFunction.ALTERNATE_INSTANCE.let { adsClick ->
                                    XlmHashHandler(this@TransactionsFragment, this).let { hash ->
                                        TransactionsAdapter(function, hash, this, adsClick)
                                            .apply {
                                                recyclerView.adapter = this
                                                detailAdapter = this
                                            }
                                    }
                                }
                            }
                        }
                    }
                    else -> {
                    }
                }

                // Unlike the list observers below, this observer is registered whatever the ticker
                // is.
                viewModel.forceUpdateAdsData.observe(viewLifecycleOwner, ForceUpdateAdsObserver(this@TransactionsFragment))

                // The first argument of TransactionStateObserver selects which list's state it handles
                viewModel.apply {
                    // this@run is needed here because apply makes the view model the receiver. The
                    // codes used are 0 for BTC/BCH, 1 for XLM and 2 for ETHER.
                    when (CryptoCurrency.fromNetworkTicker(this@run)) {
                        CryptoCurrency.XLM -> {
                            xlmPagedList.observe(
                                viewLifecycleOwner,
                                PagedStateObserver(
                                    this@TransactionsFragment,
                                    this@run
                                )
                            )

                            xlmNetworkState.observe(
                                viewLifecycleOwner,
                                TransactionStateObserver(
                                    1,
                                    this@TransactionsFragment,
                                    this@run
                                )
                            )
                            // The trigger fires only while no list exists yet. When the view is
                            // recreated and the retained view model already holds a list, no
                            // second trigger is sent, and the observer receives the cached value
                            // when it is registered.
                            if (xlmPagedList.value == null) {
                                xlmRetryTrigger.value = Unit
                            }
                        }
                        CryptoCurrency.ETHER -> {
                            ethPagedList.observe(viewLifecycleOwner, PagedNetworkObserver(this@TransactionsFragment, this@run))

                            ethNetworkState.observe(
                                viewLifecycleOwner,
                                TransactionStateObserver(
                                    2,
                                    this@TransactionsFragment,
                                    this@run
                                )
                            )
                            // ETHER sends no trigger here. With no list yet, it only puts
                            // headerAdapter into NetworkState.runningState.
                            if (ethPagedList.value == null) {
                                headerAdapter?.setNetworkState(NetworkState.runningState)
                            }
                        }
                        CryptoCurrency.BTC, CryptoCurrency.BCH -> {
                            currencyPagedList.observe(viewLifecycleOwner, PagedListObserver(this@TransactionsFragment, this@run))

                            currencyNetworkState.observe(
                                viewLifecycleOwner,
                                TransactionStateObserver(
                                    0,
                                    this@TransactionsFragment,
                                    this@run
                                )
                            )
                            // Same first-load check as ETHER, applied to simpleAdapter.
                            if (currencyPagedList.value == null) {
                                simpleAdapter?.setNetworkState(NetworkState.runningState)
                            }
                        }
                        else -> {
                        }
                    }
                }

                // Registered for every ticker. The handler receives the view model, this fragment
                // and the ticker string.
                viewModel.adState.observe(viewLifecycleOwner,
                    EventObserver(CurrencyTickerHandler(viewModel, this@TransactionsFragment, this)))

                // The label ends with the ticker, so a type of "BTC" gives "TransactionsFragment -
                // BTC".
                t.j1(this@TransactionsFragment, "TransactionsFragment - $this")
            }
        }
    }

    companion object {
        /**
         * Index of the first row, which is where scrollToTop jumps.
         */
        const val defaultPosition = 0

        @JvmStatic fun scrollToTop(fragment: TransactionsFragment) {
            fragment.recyclerView.scrollToPosition(defaultPosition)
        }
    }
}
