/*
 * Shows the paged detail list for one address, in one of three currencies read from the "type"
 * argument, falling back to BTC when the argument is missing or unrecognised. onViewCreated sets
 * the toolbar subtitle and leaves via navigateUp when there is no "hash" argument. Otherwise it
 * configures the shared RecyclerView with one of two adapters: AddressAdapter for ETH, or
 * DetailAdapter for BTC and BCH. Each branch observes the matching paged list and network state
 * from AddressViewModel, and a success state scrolls back to the first row. The banner state
 * observer is where the hash reaches the view model's address input, while swipe-to-refresh and
 * the adapters' retry callback route to the refresh and retry methods for the same currency.
 */
package com.blockchain.android.ui.address

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.di.EventObserver
import app.di.ViewIds
import app.explorer.detail.adapter.AddressAdapter
import app.explorer.detail.adapter.DetailAdapter
import app.paging.NetworkState
import app.ui.ads.BaseToolbarFragment
import app.util.addDivider
import app.util.applyItemAnimations
import com.blockchain.android.model.blockchain.CryptoCurrency
import com.blockchain.explorer.R
import com.google.android.material.appbar.MaterialToolbar
import m1.e0.t

class AddressFragment : BaseToolbarFragment() {

    private val viewModel: AddressViewModel by viewModels()
    /**
     * Re-read from the arguments on every access, so it never holds null: a missing or unknown
     * ticker yields BTC, and every when over it sees one of BTC, ETH or BCH.
     */
    private val cryptoCurrency: CryptoCurrency
        get() = CryptoCurrency.fromNetworkTicker(arguments?.getString("type")) ?: CryptoCurrency.BTC
    /**
     * Null when the fragment was opened without a "hash" argument, which makes onViewCreated
     * navigate up.
     */
    private val address: String?
        get() = arguments?.getString("hash")

    /**
     * Only one of these two is assigned per view, depending on the currency; the other stays null,
     * so the ?. calls on it do nothing.
     */
    private var btcAdapter: DetailAdapter? = null // btc, bch
    private var ethAdapter: AddressAdapter? = null // eth

    override fun getLayoutResId(): Int = R.layout.fragment_address

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<MaterialToolbar>(ViewIds.toolbar).apply {
            subtitle = cryptoCurrency.displayTicker
        }

        // Returning here skips every observer and adapter setup, so a missing hash never reaches
        // the view model inputs.
        if (address == null) {
            NavHostFragment.findNavController(this@AddressFragment)
                .navigateUp()
            return
        }

        viewModel.forceUpdateAdsLiveData.observe(
            viewLifecycleOwner, Observer {
                // Null values are ignored; only a non-null flag reloads the banner ad.
                it?.let { forceUpdateAds ->
                    viewModel.loadBannerAd(requireContext(), forceUpdateAds)
                }
            }
        )

        requireView().findViewById<RecyclerView>(ViewIds.recyclerView).apply {
            layoutManager = LinearLayoutManager(requireContext())
            addDivider()
            applyItemAnimations()
        }

        requireView().findViewById<SwipeRefreshLayout>(ViewIds.swipeRefresh).setOnRefreshListener {
            // The swipe spinner is cleared at once, before the refresh call, so it never waits on
            // the view model.
            requireView().findViewById<SwipeRefreshLayout>(ViewIds.swipeRefresh).isRefreshing = false
            when (cryptoCurrency) {
                CryptoCurrency.BTC -> viewModel.refreshBtcAddresses()
                CryptoCurrency.ETH -> viewModel.refreshEthAddresses()
                CryptoCurrency.BCH -> viewModel.refreshBchAddresses()
            }
        }

        when (cryptoCurrency) {
            CryptoCurrency.ETH -> {
                // Both click lambdas pass this fragment and the current network ticker, along with
                // the clicked value.
                ethAdapter = AddressAdapter(
                    { retryAddressDetail() },
                    address,
                    requireToolbarHost,
                    { value -> t.G0(this, cryptoCurrency.networkTicker, value) },
                    { value -> t.K0(this, cryptoCurrency.networkTicker, value, true) }
                )

                requireView().findViewById<RecyclerView>(ViewIds.recyclerView).adapter = ethAdapter
                viewModel.ethPagedList.observe(viewLifecycleOwner, Observer { ethAdapter?.e(it) })
                viewModel.ethNetworkState.observe(
                    viewLifecycleOwner,
                    Observer {
                        ethAdapter?.setNetworkState(it)
                        // Only the success state scrolls, so the list reappears from its first row
                        // after a load finishes.
                        if (it == NetworkState.successState) {
                            scrollToTop()
                        }
                    }
                )
            }
            CryptoCurrency.BTC,
            CryptoCurrency.BCH -> {
                btcAdapter = DetailAdapter(
                    retryCallback = { retryAddressDetail() },
                    activity = requireToolbarHost,
                    clickMoreOut = { type, list -> t.J0(this@AddressFragment, type, list) },
                    clickMoreInt = { type, list -> t.I0(this@AddressFragment, type, list) },
                    clickAddress = { mType, address -> t.G0(this@AddressFragment, mType, address) },
                    clickTx = { value -> t.K0(this@AddressFragment, cryptoCurrency.networkTicker, value, true) }
                )

                requireView().findViewById<RecyclerView>(ViewIds.recyclerView).adapter = btcAdapter
                // BTC and BCH share DetailAdapter but have separate paged lists and network
                // states, so the currency is checked again to choose which pair to observe.
                when {
                    cryptoCurrency == CryptoCurrency.BTC -> {
                        viewModel.btcPagedList.observe(viewLifecycleOwner, Observer { btcAdapter?.e(it) })
                        viewModel.btcNetworkState.observe(
                            viewLifecycleOwner,
                            Observer {
                                btcAdapter?.setNetworkState(it)
                                if (it == NetworkState.successState) {
                                    scrollToTop()
                                }
                            }
                        )
                        // With no list held yet, the adapter starts in the running state before
                        // the view model emits any network state.
                        if (viewModel.btcPagedList.value == null) btcAdapter?.setNetworkState(NetworkState.runningState)
                    }
                    cryptoCurrency == CryptoCurrency.BCH -> {
                        viewModel.bchPagedList.observe(viewLifecycleOwner, Observer { btcAdapter?.e(it) })
                        viewModel.bchNetworkState.observe(
                            viewLifecycleOwner,
                            Observer {
                                btcAdapter?.setNetworkState(it)
                                if (it == NetworkState.successState) {
                                    scrollToTop()
                                }
                            }
                        )
                        if (viewModel.bchPagedList.value == null) btcAdapter?.setNetworkState(NetworkState.runningState)
                    }
                }
            }
        }

        // On each banner state event, request the address data or resubmit the already loaded list
        viewModel.bannerState.observe(
            viewLifecycleOwner,
            EventObserver<Any> {

                // Re-read inside the lambda; it is non-null here because onViewCreated already
                // returned when it was null.
                this@AddressFragment.address?.let { hash ->
                    when (cryptoCurrency) {
                        CryptoCurrency.BTC,
                        CryptoCurrency.BCH -> {
                            when {
                                cryptoCurrency == CryptoCurrency.BTC -> {
                                    // The hash is handed to the input only while the view model
                                    // holds no list; a view recreated while the list is still held
                                    // gives that list to the adapter instead.
                                    if (viewModel.btcPagedList.value == null) {
                                        viewModel.btcAddressInput.p(hash)
                                    } else {
                                        btcAdapter?.e(viewModel.btcPagedList.value)
                                    }
                                }
                                cryptoCurrency == CryptoCurrency.BCH -> {
                                    if (viewModel.bchPagedList.value == null) {
                                        viewModel.bchAddressInput.n(hash)
                                    } else {
                                        btcAdapter?.e(viewModel.bchPagedList.value)
                                    }
                                }
                            }
                        }
                        CryptoCurrency.ETH -> {
                            if (viewModel.ethPagedList.value == null) {
                                viewModel.ethAddressInput.n(hash)
                            } else {
                                ethAdapter?.e(viewModel.ethPagedList.value)
                            }
                        }
                    }
                }
            }
        )

        // The label is "AddressFragment - " followed by the currency's network ticker.
        t.j1(this, "AddressFragment - ${cryptoCurrency.networkTicker}")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Used as the adapters' retry callback; it picks the retry method that matches the current
     * currency.
     */
    private fun retryAddressDetail() {
        when (cryptoCurrency) {
            CryptoCurrency.BTC -> viewModel.retryBtcAddresses()
            CryptoCurrency.ETH -> viewModel.retryEthAddresses()
            CryptoCurrency.BCH -> viewModel.retryBchAddresses()
        }
    }

    private fun scrollToTop() {
        // DEFAULT_INDEX is 0, so this jumps to the first item without a smooth scroll.
        requireView().findViewById<RecyclerView>(ViewIds.recyclerView).scrollToPosition(DEFAULT_INDEX)
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
