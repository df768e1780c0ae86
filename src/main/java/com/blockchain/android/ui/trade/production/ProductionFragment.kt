/*
 * Shows the production list from TradeViewModel in a vertical RecyclerView with dividers. The view
 * model lives in this fragment's own ViewModelStore. Each productions emission goes to the adapter
 * and is followed by ScrollToTopTask, and networkState goes to the adapter. retryEvent is set only
 * after both observers are registered. Tapping a row stores that row in
 * TradeFragment.selectedProduction.
 */
package com.blockchain.android.ui.trade.production

import android.os.Bundle
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.paging.NetworkState
import app.ui.ads.BaseToolbarFragment
import app.trade.tasks.production.ProductionAdapter
import app.trade.tasks.production.ScrollToTopTask
import com.blockchain.android.model.trade.Production
import com.blockchain.android.ui.trade.TradeViewModel
import com.blockchain.explorer.R
import kotlinx.android.synthetic.main.fragment_production.recyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ProductionFragment : BaseToolbarFragment() {
    override fun getLayoutResId() = R.layout.fragment_production

    /**
     * Because FragmentProvider returns this fragment, the view model is scoped to this fragment
     * and not to its activity.
     */
    private val viewModelDelegate =
        createViewModelLazy(TradeViewModel::class, ViewModelStoreProvider(FragmentProvider(this)))
    /**
     * The first callback only invokes the no-op UnitProvider. The second forwards the tapped
     * Production to ProductionSelectedHandler.
     */
    private val adapter = ProductionAdapter({ UnitProvider(); i0.s.a }, { ProductionSelectedHandler(it); i0.s.a })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            // This tells RecyclerView that its own size doesn't change when the adapter's contents
            // change.
            setHasFixedSize(true)
            addItemDecoration(DividerItemDecoration(context, LinearLayoutManager.VERTICAL))
            adapter = this@ProductionFragment.adapter
        }

        viewModelDelegate.value.apply {
            productions.observe(viewLifecycleOwner, Observer<List<Production>> {
                adapter.submitList(it)
                // The task runs on the main dispatcher, after submitList, in a fresh scope for
                // each emission.
                CoroutineScope(Job() + Dispatchers.Main).launch { ScrollToTopTask(this@ProductionFragment)() }
            })

            networkState.observe(viewLifecycleOwner,
                Observer<NetworkState> { adapter.setNetworkState(it) })

            // This line comes last, so productions and networkState already have observers when
            // retryEvent changes.
            retryEvent.value = Unit
        }
    }
}
