/*
 * Shows a paged timeline list with a banner, driven by TimelineViewModel. onViewCreated builds the
 * adapter with a retry callback and an overview-navigation callback, then sets up the list and
 * pull-to-refresh. It then observes the view model: ad data loads the banner, paged lists and
 * network states go to the adapter, and a banner result starts the first timeline load. If t.v0
 * returns false and no list exists yet, that first load is requested at once instead. Tapping the
 * toolbar scrolls smoothly back to the top.
 */
package com.blockchain.android.ui.timeline

import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.di.EventObserver
import app.di.ViewIds
import app.explorer.state.ViewState
import app.paging.NetworkState
import app.search.factory.TimelineAdapter
import app.ui.ads.BaseToolbarFragment
import com.blockchain.android.MainActivity
import com.blockchain.explorer.R
import com.google.android.material.appbar.MaterialToolbar
import m1.e0.t
import m1.z.d.q

class TimelineFragment : BaseToolbarFragment() {

    companion object {
        /**
         * Top of the list, used as the target for toolbar taps and for the jump after a successful
         * load.
         */
        private const val initialIndex = 0
    }

    private val viewModel: TimelineViewModel by MediaSessionCompat.A(this, TimelineViewModel::class, { viewModelStore }, null)
    /**
     * Null until onViewCreated builds it, which is why the observers use safe calls.
     */
    private var adapter: TimelineAdapter? = null

    override fun getLayoutResId(): Int = R.layout.fragment_timeline

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = requireView().findViewById<MaterialToolbar>(ViewIds.toolbar)
        toolbar.visibility = if (toolbarSetup != null) View.GONE else View.VISIBLE

        toolbar.setOnClickListener {
            requireView().findViewById<RecyclerView>(ViewIds.recyclerView).smoothScrollToPosition(initialIndex)
        }
        viewModel.run {
            // Reloads the banner, then invokes the current timeline result's retry action if a
            // result exists.
            val retryTopPriceCoin: () -> Unit = {
                refreshBanner()
                timelineResults.value?.retry?.invoke()
            }
            // Requires the host activity to be MainActivity, because the cast throws otherwise.
            val openOverView: (String?, String?) -> Unit = { baseId: String?, quoteId: String? ->
                val bundle = MediaSessionCompat.g(
                        "baseId" to baseId,
                        "base_id" to quoteId
                )
                (this@TimelineFragment.activity as MainActivity).navController?.navigate(R.id.nav_over_view, bundle, null, null)
            }
            adapter = TimelineAdapter(retryTopPriceCoin, openOverView)
            requireView().findViewById<RecyclerView>(ViewIds.recyclerView).run {
                layoutManager = LinearLayoutManager(this@TimelineFragment.requireContext(), LinearLayoutManager.VERTICAL, false)
                setHasFixedSize(true)
                addItemDecoration(q(context, LinearLayoutManager.VERTICAL))
                // Qualified because inside run the plain name refers to the RecyclerView's own
                // adapter property.
                adapter = this@TimelineFragment.adapter
            }

            requireView().findViewById<SwipeRefreshLayout>(ViewIds.swipeRefresh).apply {
                setOnRefreshListener {
                    viewModel.refreshBanner()
                    viewModel.timelineResults.value?.refresh?.invoke()
                    // The spinner is cleared at once, and load progress is shown through the
                    // network state passed to the adapter instead.
                    requireView().findViewById<SwipeRefreshLayout>(ViewIds.swipeRefresh).isRefreshing = false
                }
            }
            forceUpdateAdsLive.observe(viewLifecycleOwner) { resource ->
                resource?.let {
                    loadBanner(this@TimelineFragment.requireContext(), resource)
                }
            }

            timelinePagedList.observe(viewLifecycleOwner) {
                adapter?.e(it)
            }

            timelineNetworkState.observe(viewLifecycleOwner) {
                adapter?.setNetworkState(it)
                // Every success state resets the scroll position to the top.
                if (it == NetworkState.successState) {
                    requireView().findViewById<RecyclerView>(ViewIds.recyclerView).scrollToPosition(initialIndex)
                }
            }

            bannerResult.observe(viewLifecycleOwner, EventObserver<ViewState> {
                // Only a banner result that arrives before any paged list exists triggers a
                // timeline load. Once a list exists, later banner results change nothing.
                if (timelinePagedList.value == null) {
                    refreshSignal.postValue(Unit)
                }
            })
            if (!t.v0(remoteConfig, contextWrapper) && timelinePagedList.value == null) {
                refreshSignal.postValue(Unit)
            }
            // Starts the adapter in the running state until the first network state arrives.
            adapter?.setNetworkState(NetworkState.runningState)
        }
        t.j1(this, "TimelineFragment")
    }
}
