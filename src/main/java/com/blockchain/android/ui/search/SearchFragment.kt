/*
 * Hosts a search screen that works out what kind of blockchain item a typed query is from its
 * format and sends it to one of several view models and list adapters. Pressing the keyboard's
 * search action posts the text as an Event on the search view model. The query observer then tests
 * it against address, hash and height patterns, stores the chosen SearchType, swaps the
 * RecyclerView's adapter and writes the query into the matching LiveData input. Paged-list and
 * network-state observers are registered for each adapter's data, and pull-to-refresh and retry go
 * back to the view model picked by the stored SearchType. Native ads load whenever the ad
 * configuration LiveData emits while ads are enabled, and are torn down with the view.
 */
package com.blockchain.android.ui.search

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.airbnb.lottie.LottieAnimationView
import com.blockchain.android.model.ads.searchNative
import com.blockchain.android.model.ads.useMediationAds
import com.blockchain.android.model.billing.BlockchantPro
import com.blockchain.android.ui.address.AddressViewModel
import com.blockchain.android.ui.block.detail.BlockDetailViewModel
import com.blockchain.explorer.R
import com.google.android.material.textfield.TextInputLayout
import com.mopub.nativeads.AdapterHelper
import app.search.ShowTypeListInsertAltFunction
import app.search.ShowTypeListJoinAltFunction
import app.search.AddressTypeAltFunction
import app.search.SearchWithTickerFunction
import app.search.SearchBannerListener
import app.search.AddressTypeFunction
import app.search.ShowTypeListInsertFunction
import app.search.ShowTypeListJoinFunction
import app.search.ShowTypeListInsertOtherFunction
import app.search.ShowTypeListJoinOtherFunction
import app.search.AddressTypeOtherFunction
import app.search.SearchPagedListObserverS as TxPagedListObserver
import app.search.SearchStateObserverS as TxNetworkStateObserver
import app.search.SearchPagedListObserverN as BlockPagedListObserver
import app.search.SearchStateObserverN as BlockNetworkStateObserver
import app.search.SearchPagedListObserverQ as EthBlockPagedListObserver
import app.search.SearchStateObserverQ as EthBlockNetworkStateObserver
import app.search.SearchPagedListObserverP as EthAddressPagedListObserver
import app.search.SearchStateObserverP as EthAddressNetworkStateObserver
import app.search.PagedListObserver
import app.search.NetworkStateObserver
import app.search.RetryAddressBtcAction
import app.search.RetryAddressBchAction
import app.search.RetryAddressEthAction
import app.search.RetryBlockBtcAction
import app.search.RetryBlockEthAction
import app.search.SearchRetryTxOrBlockAction
import app.search.SearchRetryTxAction
import app.search.NativeAdEventListener
import app.search.SearchType
import app.explorer.detail.adapter.AddressAdapter
import app.explorer.detail.adapter.DetailAdapter
import app.block.detail.adapter.ExplorerAdapter as BlockDetailAdapter
import app.block.detail.adapter.BlockDetailAdapter as ExplorerAdapter
import app.adapter.BlockTxEthAdapter as EthExplorerAdapter
import app.tx.detail.btc.adapter.TxDetailAdapter
import app.ads.AdLoader2 as AdLoader
import app.ads.AdSize as NativeAdPosition
import app.ui.ads.BaseToolbarFragment
import app.util.addDivider
import app.util.applyItemAnimations
import app.util.hideKeyboard
import app.explorer.core.util.logScreenView
import app.util.setGone
import app.util.setVisible
import app.explorer.core.util.shouldShowAds
import app.di.Event
import unnamed.SearchProQueryHandler
import unnamed.SearchNoProQueryHandler
import callbacks.SearchListObserver
import unnamed.SearchResultObserver as SearchStateIndexObserver
import unnamed.SearchNoProQueryHandler as SearchIndexFunction
import java.util.regex.Pattern

class SearchFragment : BaseToolbarFragment() {

    /**
     * Scoped to the fragment through viewModels(), so it outlives a view recreation; its
     * searchType is what the end of onViewCreated uses to reattach the right adapter.
     */
    val searchViewModel: SearchViewModel by viewModels()
    private val addressViewModel: AddressViewModel by viewModels()
    private val blockDetailViewModel: BlockDetailViewModel by viewModels()

    /**
     * One adapter per search kind, all built in onViewCreated; only one at a time is set on the
     * RecyclerView, and the query observer and the closing when block pick it by SearchType.
     */
    @JvmField var blockEthAdapter: BlockDetailAdapter? = null
    @JvmField var blockTxEthAdapter: EthExplorerAdapter? = null
    @JvmField var ethAddressAdapter: AddressAdapter? = null
    @JvmField var combinedAdapter: DetailAdapter? = null
    @JvmField var blockAdapter: ExplorerAdapter? = null
    @JvmField var txAdapter: TxDetailAdapter? = null

    /**
     * One loader per fragment instance; loadNativeAds may run several times over the view's life,
     * once per non-null forceUpdateAds emission, and destroyAds in onDestroyView releases what it
     * holds.
     */
    val adsHelper = AdLoader()

    override fun getLayoutResId(): Int = R.layout.fragment_search

    private object ProObserver : Observer<Any> {
        override fun onChanged(it: Any?) {
            val blockchantPro = it as BlockchantPro?
        }
    }

    companion object {
        const val REQUEST_CODE_SEARCH = 0
    }

    /**
     * Order matters here: observers are registered before the adapters are built, which works
     * because LiveData delivers to a view-lifecycle observer only once that lifecycle is started,
     * after this method returns, so every adapter field is set before the query observer first
     * runs.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Returning true consumes the search action; any other IME action returns false and is
        // left to the default handling.
        view.findViewById<TextInputLayout>(R.id.searchView).editText?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchViewModel.queryState.value =
                        Event(view.findViewById<TextInputLayout>(R.id.searchView).editText?.text.toString())
                view.findViewById<TextInputLayout>(R.id.searchView).hideKeyboard()
                true
            } else {
                false
            }
        }

        searchViewModel
                .forceUpdateAds
                .observe(viewLifecycleOwner, Observer {
                    // Ads load only when the emitted configuration is non-null and the preferences
                    // allow ads, so a null emission or ads turned off loads nothing.
                    if (it != null && searchViewModel.preferencesRepository.shouldShowAds(context)) {
                        adsHelper.loadNativeAds(
                                requireContext(),
                                it.searchNative(),
                                it.useMediationAds(),
                                customAdListener = SearchBannerListener(this),
                                adType = NativeAdPosition.NATIVE_SMALL,
                                adapterHelper = AdapterHelper(requireContext(), 0, 2),
                                moPubNativeEventListener = NativeAdEventListener()
                        )
                    }
                })

        searchViewModel.queryStateAlias.observe(
                viewLifecycleOwner,
                Observer {
                    // The search runs only when contentIfNotHandled gives a non-null query; a null
                    // value or a null Event does nothing.
                    if (it != null) it.contentIfNotHandled?.let { query ->
                        val sha256Regex = Pattern.compile("^(0x)?([A-Fa-f0-9]{64})$")
                        // Matches an optional minus sign, digits and an optional decimal part; the
                        // branches below combine it with a length check to tell Bitcoin heights
                        // from Ethereum heights.
                        val blockHeightRegex = Pattern.compile("-?\\d+(\\.\\d+)?")
                        // A legacy Base58 address starting with 1 or 3 and 26 to 35 characters
                        // long, or a bc1 address with 39 or 59 Bech32 characters after the prefix;
                        // matches() tests the whole string, so the chosen alternative must cover
                        // the entire query.
                        val btcAddressRegex = Pattern.compile("^([13][a-km-zA-HJ-NP-Z1-9]{25,34})|^(bc1([qpzry9x8gf2tvdw0s3jn54khce6mua7l]{39}|[qpzry9x8gf2tvdw0s3jn54khce6mua7l]{59}))$")
                        // Also accepts the legacy 1/3 form, but the BTC branch is tested first and
                        // takes those, so in practice this branch only gets CashAddr queries: q or
                        // p plus 41 characters, with an optional bitcoincash: prefix, all
                        // lowercase or all uppercase.
                        val bchCashAddrCurrent = Pattern.compile("^([13][a-km-zA-HJ-NP-Z1-9]{25,34})|^((bitcoincash:)?([qp])[a-z0-9]{41})|^((BITCOINCASH:)?([QP])[A-Z0-9]{41})$")
                        // Forty hex digits with an optional 0x prefix, so 42 characters with the
                        // prefix and 40 without; none of the address patterns above can match that
                        // length and alphabet.
                        val ethAddressRegex = Pattern.compile("^(?:0x)?[0-9a-fA-F]{40}$")

                        // The query's format decides which kind of search runs
                        when {
                            // The when tests its branches top to bottom and the first match wins,
                            // so the branch order is what settles a query that more than one test
                            // accepts.
                            btcAddressRegex.matcher(query).matches() -> {
                                searchViewModel.searchType = SearchType.SEARCH_ADDRESS_BTC
                                requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter =
                                        combinedAdapter
                                addressViewModel.btcAddressInput.value = query
                            }
                            bchCashAddrCurrent.matcher(query).matches() -> {
                                searchViewModel.searchType = SearchType.SEARCH_ADDRESS_BCH
                                requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter =
                                        combinedAdapter
                                addressViewModel.bchAddressInput.value = query
                            }
                            ethAddressRegex.matcher(query).matches() -> {
                                // The address is handed to the adapter before it is attached, so
                                // the adapter already has the query when the first results come
                                // in.
                                ethAddressAdapter?.address = query
                                searchViewModel.searchType = SearchType.SEARCH_ADDRESS_ETH
                                requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter =
                                        ethAddressAdapter
                                addressViewModel.ethAddressInput.value = query
                            }
                            (query.startsWith("000000")
                                    && query.length == 64)
                                    || (blockHeightRegex.matcher(query).matches()
                                    && query.length == 6) -> {
                                // Reached by a 64-character query starting with six zeros, such as
                                // a Bitcoin block hash, or by a 6-character number such as 654321;
                                // it comes before the length-64 transaction branch, so such hashes
                                // are never treated as transactions.
                                searchViewModel.searchType = SearchType.SEARCH_BLOCK_BTC_BCH
                                requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter =
                                        blockAdapter
                                searchViewModel.requestBlock.value = query
                            }
                            // Takes every other 64-character query without a 0x prefix, such as a
                            // hex transaction id, so the sha256 branch below is only reached by a
                            // 0x-prefixed 66-character hash.
                            query.length == 64 && !query.startsWith("0x") -> {
                                searchViewModel.searchType = SearchType.SEARCH_TX_BTC_BCH
                                requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter =
                                        txAdapter
                                searchViewModel.requestTx.value = query
                            }
                            sha256Regex.matcher(query).matches() -> {
                                searchViewModel.searchType = SearchType.SEARCH_BLOCK_TX_ETH
                                blockTxEthAdapter?.selectedAddress = query
                                requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter =
                                        blockTxEthAdapter
                                searchViewModel.requestEth.value = query
                            }
                            // A number of 7 or more characters, such as 1234567, is searched as an
                            // Ethereum block; numbers of 1 to 5 characters match none of the
                            // branches and end in the not-found state.
                            blockHeightRegex.matcher(query).matches()
                                    && query.length >= 7 -> {
                                searchViewModel.searchType = SearchType.SEARCH_BLOCK_ETH
                                requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter =
                                        blockEthAdapter
                                blockDetailViewModel.ethHashTrigger.value = query
                            }
                            else -> {
                                // Shows the not-found animation and the ad container, then returns
                                // early so that the hiding of both below runs only after a
                                // successful match.
                                with(requireView().findViewById<LottieAnimationView>(R.id.loadFire)) {
                                    setAnimation("not_found.json")
                                    playAnimation()
                                    setVisible()
                                    requireView().findViewById<ConstraintLayout>(R.id.viewAds).setVisible()
                                }
                                return@Observer
                            }
                        }

                        // Any earlier not-found state is cleared once a query is recognised.
                        requireView().findViewById<LottieAnimationView>(R.id.loadFire).setGone()
                        requireView().findViewById<ConstraintLayout>(R.id.viewAds).setGone()
                    }
                }
        )

        searchViewModel.blockchainPro.observe(viewLifecycleOwner, ProObserver)

        with(view.findViewById<RecyclerView>(R.id.recyclerView)) {
            // The layout's app:layoutManager, which this build's aapt cannot take.
            layoutManager = LinearLayoutManager(context)
            addDivider()
            applyItemAnimations()
        }

        // The spinner is dismissed at once, and the refresh goes to the source picked by the
        // stored SearchType; with no search yet, searchType is null and ?.run skips the whole
        // dispatch.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setOnRefreshListener {
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false

            searchViewModel.searchType?.run {
                when (searchViewModel.searchType) {
                    // The paged search results carry their own refresh function; if no results
                    // have been delivered yet, the value is null and nothing is refreshed.
                    SearchType.SEARCH_BLOCK_TX_ETH -> searchViewModel.ethResults.value?.refresh?.invoke()
                    SearchType.SEARCH_TX_BTC_BCH -> searchViewModel.txResults.value?.refresh?.invoke()
                    SearchType.SEARCH_BLOCK_BTC_BCH -> searchViewModel.blockResults.value?.refresh?.invoke()
                    SearchType.SEARCH_BLOCK_ETH -> blockDetailViewModel.refreshEth()
                    SearchType.SEARCH_ADDRESS_ETH -> addressViewModel.refreshEthAddresses()
                    SearchType.SEARCH_ADDRESS_BCH -> addressViewModel.refreshBchAddresses()
                    SearchType.SEARCH_ADDRESS_BTC -> addressViewModel.refreshBtcAddresses()
                    else -> Unit
                }
            }
        }

        // Adapters are rebuilt on every onViewCreated, because the previous ones belonged to the
        // view that was destroyed.
        blockAdapter = ExplorerAdapter(
                RetryBlockBtcAction(searchViewModel),
                ShowTypeListInsertOtherFunction(this),
                ShowTypeListJoinOtherFunction(this),
                AddressTypeOtherFunction(this)
        )

        // Block results from the search view model go to blockAdapter through these two observers,
        // one for the paged list and one for the network state.
        searchViewModel.blockPagedList.observe(viewLifecycleOwner, BlockPagedListObserver(this))
        searchViewModel.blockNetworkState.observe(viewLifecycleOwner, BlockNetworkStateObserver(this))

        // The retry action is chosen at each retry: the BTC action while the search type is BTC
        // address, the BCH action otherwise.
        combinedAdapter = DetailAdapter(
                {
                    (if (searchViewModel.searchType != null &&
                            searchViewModel.searchType == SearchType.SEARCH_ADDRESS_BTC)
                        RetryAddressBtcAction(addressViewModel)
                    else
                        RetryAddressBchAction(addressViewModel)).invoke()
                },
                requireToolbarHost,
                ShowTypeListInsertAltFunction(this),
                ShowTypeListJoinAltFunction(this),
                AddressTypeAltFunction(this),
                SearchWithTickerFunction(this)
        )

        // The BTC and BCH address lists both feed combinedAdapter; each observer gets an index
        // argument, and the list and state observers for one coin are given different indices.
        addressViewModel.btcPagedList.observe(viewLifecycleOwner, SearchListObserver(0, this))
        addressViewModel.btcNetworkState.observe(
                viewLifecycleOwner, SearchStateIndexObserver(1, this))
        addressViewModel.bchPagedList.observe(viewLifecycleOwner, SearchListObserver(1, this))
        addressViewModel.bchNetworkState.observe(
                viewLifecycleOwner, SearchStateIndexObserver(0, this))

        // The Ethereum address adapter takes its retry action from the address view model, and its
        // results arrive through the two ethPagedList and ethNetworkState observers below.
        ethAddressAdapter = AddressAdapter(
                RetryAddressEthAction(addressViewModel),
                null,
                requireToolbarHost,
                SearchIndexFunction(0, this),
                SearchIndexFunction(1, this)
        )

        addressViewModel.ethPagedList.observe(viewLifecycleOwner, EthAddressPagedListObserver(this))
        addressViewModel.ethNetworkState.observe(viewLifecycleOwner, EthAddressNetworkStateObserver(this))

        blockEthAdapter = BlockDetailAdapter(
                RetryBlockEthAction(blockDetailViewModel),
                requireToolbarHost,
                false,
                SearchProQueryHandler(1, this),
                SearchProQueryHandler(0, this)
        )

        // Ethereum block results come from blockDetailViewModel rather than the search view model,
        // matching the ethHashTrigger input set by the SEARCH_BLOCK_ETH branch.
        blockDetailViewModel.ethPagedList.observe(viewLifecycleOwner, EthBlockPagedListObserver(this))
        blockDetailViewModel.ethNetworkState.observe(viewLifecycleOwner, EthBlockNetworkStateObserver(this))

        blockTxEthAdapter = EthExplorerAdapter(
                SearchRetryTxOrBlockAction(searchViewModel),
                null,
                SearchNoProQueryHandler(0, this),
                SearchNoProQueryHandler(1, this)
        )

        // Ethereum block-or-transaction results from the search view model, the data behind
        // blockTxEthAdapter, fed by requestEth in the sha256 branch.
        searchViewModel.ethPagedList.observe(viewLifecycleOwner, PagedListObserver(this))
        searchViewModel.ethNetworkState.observe(viewLifecycleOwner, NetworkStateObserver(this))

        txAdapter = TxDetailAdapter(
                SearchRetryTxAction(searchViewModel),
                ShowTypeListInsertFunction(this),
                AddressTypeFunction(this),
                ShowTypeListJoinFunction(this)
        )

        // Transaction results feed txAdapter, matching the requestTx input set by the
        // SEARCH_TX_BTC_BCH branch.
        searchViewModel.txPagedList.observe(viewLifecycleOwner, TxPagedListObserver(this))
        searchViewModel.txNetworkState.observe(viewLifecycleOwner, TxNetworkStateObserver(this))

        // After the view is recreated, the view model still holds the last SearchType, so the same
        // adapter is attached again; with no search yet, the list is left without an adapter.
        when (searchViewModel.searchType) {
            SearchType.SEARCH_ADDRESS_ETH -> view.findViewById<RecyclerView>(R.id.recyclerView).adapter =
                    ethAddressAdapter
            SearchType.SEARCH_BLOCK_TX_ETH -> view.findViewById<RecyclerView>(R.id.recyclerView).adapter =
                    blockTxEthAdapter
            SearchType.SEARCH_TX_BTC_BCH -> view.findViewById<RecyclerView>(R.id.recyclerView).adapter =
                    txAdapter
            SearchType.SEARCH_BLOCK_ETH -> view.findViewById<RecyclerView>(R.id.recyclerView).adapter =
                    blockEthAdapter
            SearchType.SEARCH_BLOCK_BTC_BCH -> view.findViewById<RecyclerView>(R.id.recyclerView).adapter =
                    blockAdapter
            SearchType.SEARCH_ADDRESS_BCH,
            SearchType.SEARCH_ADDRESS_BTC -> view.findViewById<RecyclerView>(R.id.recyclerView).adapter =
                    combinedAdapter
            else -> Unit
        }

        // Logs the screen view once per created view.
        logScreenView("SearchFragment")
    }

    override fun onDestroyView() {
        // Ads are destroyed only when the preferences allow ads, and before super.onDestroyView
        // while the fragment is still attached, so requireContext can still return a context here.
        if (searchViewModel.preferencesRepository.shouldShowAds(requireContext())) {
            adsHelper.destroyAds()
        }
        super.onDestroyView()
    }

    /** The view with this id in the fragment's view, as the views' synthetic lookup gives it. */
    fun findCachedViewById(id: Int): View? = view?.findViewById(id)
}
