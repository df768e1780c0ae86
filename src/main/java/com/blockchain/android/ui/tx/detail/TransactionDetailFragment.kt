/*
 * Shows one transaction's detail list, using the currency named by the "type" argument to decide
 * which adapter and which view-model streams to use. ETHER uses TransactionDetailAdapter, while
 * BTC and BCH share TxDetailAdapter but observe separate paged-list and network-state LiveData.
 * Loading starts only when bannerState emits an event while that currency's paged list is still
 * empty; the hash is then posted to the matching request stream. Pull-to-refresh and the adapters'
 * retry callback both reload banner ads, then call refresh or retry on the current result for the
 * same currency. Ad data and a pro-upgrade dialog are handled by separate observers.
 */
package com.blockchain.android.ui.tx.detail

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.di.EventObserver
import app.di.ViewIds
import app.explorer.state.ViewState
import app.paging.NetworkState
import app.ui.ads.BaseToolbarFragment
import app.tx.detail.dialog.ProUpgradeDialogCoroutine
import app.tx.detail.btc.adapter.TransactionDetailAdapter
import app.tx.detail.btc.adapter.TxDetailAdapter
import app.pagination.config.TxDetailDataSource
import app.util.applyItemAnimations
import com.blockchain.android.model.blockchain.CryptoCurrency
import com.blockchain.explorer.R
import com.google.android.material.appbar.MaterialToolbar
import kotlinx.coroutines.launch
import m1.e0.t

/**
 * Shows the details of the transaction given by the "hash" and "type" arguments.
 */
class TransactionDetailFragment : BaseToolbarFragment() {

  /**
   * The viewModels delegate keeps the model for the fragment's lifetime, not the view's, so paged
   * lists can already hold data when the view is rebuilt; the value == null checks below rely on
   * this.
   */
  val viewModel by viewModels<TxDetailViewModel>()
  /**
   * Only one of these two adapters is assigned for a given currency and the other stays null,
   * which is why every observer uses safe calls.
   */
  private var txAdapter: TxDetailAdapter? = null
  private var detailAdapter: TransactionDetailAdapter? = null

  override fun getLayoutResId(): Int =
    R.layout.fragment_transaction_detail

  /**
   * Read from the arguments on every access; when fromNetworkTicker returns null, BTC is used.
   */
  private val currency: CryptoCurrency
    get() = CryptoCurrency.fromNetworkTicker(arguments?.getString("type"))
      ?: CryptoCurrency.BTC

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    requireView().findViewById<MaterialToolbar>(ViewIds.toolbar).subtitle =
      currency.displayTicker

    val recyclerView = requireView().findViewById<RecyclerView>(ViewIds.recyclerView).apply {
      layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
      applyItemAnimations()
    }

    requireView().findViewById<SwipeRefreshLayout>(ViewIds.swipeRefresh).apply {
      setOnRefreshListener {
        // The swipe spinner is stopped immediately, so loading progress is shown only through the
        // adapter's network state.
        isRefreshing = false

        // Currencies other than these three do nothing, and if no result exists yet, nothing is
        // refreshed because of the safe calls.
        when (currency) {
          CryptoCurrency.BTC -> {
            viewModel.reloadBannerAds()
            viewModel.btcResult.value?.refresh?.invoke()
          }
          CryptoCurrency.BCH -> {
            viewModel.reloadBannerAds()
            viewModel.bchResult.value?.refresh?.invoke()
          }
          CryptoCurrency.ETHER -> {
            viewModel.reloadBannerAds()
            viewModel.ethResult.value?.refresh?.invoke()
          }
          else -> {
          }
        }
      }
    }

    // Picks the adapter and the observed streams; for any other currency the list gets no adapter
    // and no data.
    when (currency) {
      CryptoCurrency.ETHER -> {
        detailAdapter =
          TransactionDetailAdapter(
            retryCallback = ::retryTxDetail,
            currentAddress = getHash(),
            clickAddress = { hash ->
              t
                .G0(this, currency.networkTicker, hash)
            }
          ).also { recyclerView.adapter = it }

        viewModel.ethPagedList
          .observe(viewLifecycleOwner, Observer { list ->
            detailAdapter?.submitList(list)
          })

        viewModel.ethNetworkState
          .observe(viewLifecycleOwner, Observer { state ->
            detailAdapter?.setNetworkState(state)
            // Runs on every success state, including after a refresh or retry, so the list jumps
            // back to its first item each time.
            if (state == NetworkState.successState) {
              scrollToTop()
            }
          })

        // Show the loading state until the first page arrives
        if (viewModel.ethPagedList.value == null) {
          detailAdapter?.setNetworkState(NetworkState.runningState)
        }
      }
      CryptoCurrency.BTC -> {
        // Same adapter type and callbacks as BCH; only the observed view-model streams differ.
        txAdapter =
          TxDetailAdapter(::retryTxDetail, { type, address ->
            t
              .G0(this, type, address)
          }, { type, item ->
            t.J0(this, type, item)
          }, { type, item ->
            t.I0(this, type, item)
          }).also {
            recyclerView.adapter = it
          }

        viewModel.btcPagedList
          .observe(viewLifecycleOwner, Observer { list ->
            txAdapter?.submitList(list)
          })

        viewModel.btcNetworkState
          .observe(viewLifecycleOwner, Observer { state ->
            txAdapter?.setNetworkState(state)
            if (state == NetworkState.successState) {
              scrollToTop()
            }
          })

        // Without data yet, the adapter starts in the running state until the request below
        // produces a page.
        if (viewModel.btcPagedList.value == null) {
          txAdapter?.setNetworkState(NetworkState.runningState)
        }
      }
      CryptoCurrency.BCH -> {
        txAdapter =
          TxDetailAdapter(::retryTxDetail, { type, address ->
            t
              .G0(this, type, address)
          }, { type, item ->
            t.J0(this, type, item)
          }, { type, item ->
            t.I0(this, type, item)
          }).also {
            recyclerView.adapter = it
          }

        viewModel.bchPagedList
          .observe(viewLifecycleOwner, Observer { list ->
            txAdapter?.submitList(list)
          })

        viewModel.bchNetworkState
          .observe(viewLifecycleOwner, Observer { state ->
            txAdapter?.setNetworkState(state)
            if (state == NetworkState.successState) {
              scrollToTop()
            }
          })

        if (viewModel.bchPagedList.value == null) {
          txAdapter?.setNetworkState(NetworkState.runningState)
        }
      }
      else -> {
      }
    }

    // Null values are ignored, and loading needs a Context, so it is done here with
    // requireContext().
    viewModel.forceUpdateAdsData.observe(viewLifecycleOwner, Observer {
      if (it != null) {
        viewModel.loadBannerAds(requireContext(), it)
      }
    })


    viewModel.blockchantProData.observe(viewLifecycleOwner, Observer {
      if (it != null) {
        // The dialog appears only when the user is not entitled, no banner has been shown, and the
        // stored preference flag is true; a missing flag counts as false.
        if (!it.entitled && viewModel.bannerShown.not() && sharedPreferencesRepository.preferences.getBoolean("PreFuncPremium", false)) {
          // The dialog runs in the fragment's lifecycleScope, so it is cancelled when that
          // lifecycle ends.
          lifecycleScope.launch {
            ProUpgradeDialogCoroutine(this@TransactionDetailFragment)
          }
        }
      }
    })

    // Requests the transaction once, unless its data is already loaded
    viewModel.bannerState.observe(viewLifecycleOwner, EventObserver<ViewState> {
      when (currency) {
        CryptoCurrency.BTC -> {
          if (viewModel.btcPagedList.value == null) {
            getHash()?.let {
              // BTC wraps the hash in TxDetailDataSource.TxItem.Request, while BCH and ETHER post
              // the bare hash; with no "hash" argument, nothing is posted and the list stays in
              // the running state.
              viewModel.btcRequests.postValue(TxDetailDataSource.TxItem.Request(it, null, 2))
            }
          }
        }
        CryptoCurrency.BCH -> {
          if (viewModel.bchPagedList.value == null) {
            getHash()?.let { viewModel.bchHashes.postValue(it) }
          }
        }
        CryptoCurrency.ETHER -> {
          if (viewModel.ethPagedList.value == null) {
            getHash()?.let { viewModel.ethHashes.postValue(it) }
          }
        }
        else -> {
        }
      }
    })

    t.j1(this, "TransactionDetailFragment - ${currency.networkTicker}")
  }

  /**
   * Passed to both adapter types as their retry callback; unlike a swipe refresh, it calls retry
   * on the current result.
   */
  private fun retryTxDetail() {
    when (currency) {
      CryptoCurrency.BTC -> {
        viewModel.reloadBannerAds()
        viewModel.btcResult.value?.retry?.invoke()
      }
      CryptoCurrency.BCH -> {
        viewModel.reloadBannerAds()
        viewModel.bchResult.value?.retry?.invoke()
      }
      CryptoCurrency.ETHER -> {
        viewModel.reloadBannerAds()
        viewModel.ethResult.value?.retry?.invoke()
      }
      else -> {
      }
    }
  }

  private fun scrollToTop() {
    // The view is looked up again on each call because the recyclerView local exists only inside
    // onViewCreated.
    requireView().findViewById<RecyclerView>(ViewIds.recyclerView).scrollToPosition(DEFAULT_INDEX)
  }

  /**
   * Returns null when there are no arguments or no "hash" key; callers then skip the request.
   */
  private fun getHash() = arguments?.getString("hash")

  companion object {
    const val DEFAULT_INDEX = 0
  }

}
