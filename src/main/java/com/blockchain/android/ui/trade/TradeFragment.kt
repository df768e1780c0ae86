package com.blockchain.android.ui.trade

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di.EventObserver
import app.trade.tasks.production.ProductionAdapter
import app.ui.ads.BaseToolbarFragment
import app.util.formatFiat
import com.blockchain.android.model.trade.Production
import com.blockchain.android.model.trade.TickerResponse
import com.blockchain.explorer.R
import i0.s
import m1.e0.t

/**
 * The trade destination of the bottom bar: the Coinbase Pro products with their 24h stats and
 * spark-lines. While the view is shown, the products' ticker channel is subscribed on the feed and
 * each ticker message updates its product's row; a tapped product becomes [selectedProduction].
 */
class TradeFragment : BaseToolbarFragment() {

    companion object {
        /** The product last tapped in a product list; the trade charts read its quote currency. */
        @JvmField
        val selectedProduction = MutableLiveData<Production>()

        const val TICKER_CHANNEL = "ticker"
    }

    override fun getLayoutResId(): Int = R.layout.fragment_trade

    private val viewModel: TradeViewModel by createViewModelLazy(TradeViewModel::class, { viewModelStore })

    private val adapter = ProductionAdapter(object : i0.y.b.a<s> {
        override fun invoke(): s {
            viewModel.productionsLiveData.value?.retry?.invoke()
            return s.a
        }
    }) { production ->
        selectedProduction.value = production
        s.a
    }

    /** The product ids whose ticker is subscribed on the open socket. */
    private var subscribedIds: List<String> = emptyList()
    private var socketOpen = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            addItemDecoration(DividerItemDecoration(context, LinearLayoutManager.VERTICAL))
            adapter = this@TradeFragment.adapter
        }

        viewModel.productions.observe(viewLifecycleOwner) { productions ->
            adapter.submitList(productions)
            if (socketOpen) {
                subscribeTicker(productions.orEmpty().map { it.id })
            }
        }
        viewModel.networkState.observe(viewLifecycleOwner) { adapter.setNetworkState(it) }

        // Each opening of the socket (again after the screen comes back to the foreground) starts
        // the ticker stream and subscribes the listed products anew.
        viewModel.statusEvent.observe(viewLifecycleOwner, EventObserver<Unit> {
            socketOpen = true
            subscribedIds = emptyList()
            viewModel.observeTicker()
            subscribeTicker(viewModel.productions.value.orEmpty().map { it.id })
        })
        viewModel.tickerData.observe(viewLifecycleOwner) { ticker -> showTicker(ticker ?: return@observe) }

        selectedProduction.observe(viewLifecycleOwner) { production ->
            viewModel.selectedProductionLabel = production?.name ?: ""
            view.findViewById<TextView>(R.id.tvSelected).text = viewModel.selectedProductionLabel
        }

        viewModel.observeStatus(viewLifecycleOwner)
        if (viewModel.productionsLiveData.value == null) {
            viewModel.retryEvent.value = Unit
        }
        t.j1(this, "TradeFragment")
    }

    /** Moves the ticker subscription to [ids]: the ones no longer listed are unsubscribed. */
    private fun subscribeTicker(ids: List<String>) {
        if (ids == subscribedIds) return
        if (subscribedIds.isNotEmpty()) {
            viewModel.unsubscribe(SubscribeChannel(listOf(ChannelsItem(subscribedIds, TICKER_CHANNEL)), "unsubscribe", null, null))
        }
        if (ids.isNotEmpty()) {
            viewModel.subscribe(SubscribeChannel(listOf(ChannelsItem(ids, TICKER_CHANNEL)), "subscribe", null, null))
        }
        subscribedIds = ids
    }

    /** Puts a ticker message's price and 24h stats into its product's row. */
    private fun showTicker(ticker: TickerResponse) {
        val list = adapter.currentList
        val index = list.indexOfFirst { it.id == ticker.product_id }
        if (index < 0) return
        val production = list[index]
        ticker.price?.let { production.last = it }
        ticker.open_24h?.let { production.open = it }
        ticker.high_24h?.let { production.high = it }
        ticker.low_24h?.let { production.low = it }
        ticker.volume_24h?.let { production.volume = it }
        adapter.notifyItemChanged(index)
        if (selectedProduction.value?.id == production.id) {
            view?.findViewById<TextView>(R.id.tvSelected)?.text =
                "${production.name} ${formatFiat(production.last!!.toDouble(), production.quoteCurrency)}"
        }
    }

    override fun onDestroyView() {
        if (socketOpen && subscribedIds.isNotEmpty()) {
            viewModel.unsubscribe(SubscribeChannel(listOf(ChannelsItem(subscribedIds, TICKER_CHANNEL)), "unsubscribe", null, null))
        }
        subscribedIds = emptyList()
        socketOpen = false
        super.onDestroyView()
    }
}
