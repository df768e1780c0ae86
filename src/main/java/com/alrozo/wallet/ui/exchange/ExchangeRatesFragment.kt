/*
 * Lists exchange rates in a RecyclerView under a toolbar with up navigation and a search field.
 * Three LiveData of the view model feed one redraw, showRates: the rates, the query in messageData
 * and the balance in priceTicker. showRates filters the rates by the query and rebinds the whole
 * list. Each text change cancels the pending search job and starts a new one running
 * DelayedRatesPost with the new text. A tapped row stores its code in the "exchange_currency"
 * preference, and each bind marks the row that matches the view model's exchangeCurrencyCode.
 */
package com.alrozo.wallet.ui.exchange

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.exchange.coroutine.DelayedRatesPost
import app.exchangerate.ExchangeRate
import app.network.api.ApplicationProvider
import com.alrozo.wallet.ui.FragmentInjector
import com.blockchain.android.Constants
import com.blockchain.explorer.R
import com.blockchain.explorer.wallet.R as WalletR
import com.google.android.material.appbar.MaterialToolbar
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import m1.o.a.a as SavedStateFactory

/**
 * The exchange rates (nav_exchange_rates, from the wallet home's balance): each currency with the
 * price of one bitcoin and the wallet's balance in it. The search filters the list by code or
 * name; a tapped currency becomes the wallet's local currency.
 */
class ExchangeRatesFragment : Fragment() {
    /**
     * Set in onAttach; the viewModel delegate reads it lazily, so the view model must not be
     * touched before attach.
     */
    lateinit var savedStateViewModelFactory: SavedStateFactory

    val viewModel: ExchangeRatesViewModel by viewModels { savedStateViewModelFactory }

    /**
     * Created with the fragment rather than with the view, so it is reused when the view is
     * recreated; showRates replaces its list.
     */
    private val adapter = RatesAdapter()

    /** The search waiting to be posted; a newer query cancels it. */
    private var searchJob: Job? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val entryPoint = EntryPointAccessors.fromApplication(context.applicationContext, ApplicationProvider::class.java)
        savedStateViewModelFactory = FragmentInjector(entryPoint, this, null).createFactory()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(WalletR.layout.fragment_exchange_rates, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val toolbar = view.findViewById<MaterialToolbar>(WalletR.id.toolbar)
        val activity = requireActivity() as AppCompatActivity
        activity.setSupportActionBar(toolbar)
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        activity.supportActionBar?.title = getString(R.string.exchange_rates_activity_title)
        // Up goes back through the navigation graph rather than finishing the activity.
        toolbar.setNavigationOnClickListener { toolbar.findNavController().navigateUp() }

        val list = view.findViewById<RecyclerView>(WalletR.id.recyclerView)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter

        val search = view.findViewById<SearchView>(WalletR.id.searchView)
        search.queryHint = getString(R.string.exchange_rates_options_search)
        search.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves submit to the SearchView's own handling; the search is
            // started on each text change instead.
            override fun onQueryTextSubmit(query: String?): Boolean = false

            override fun onQueryTextChange(newText: String?): Boolean {
                // Cancelling first lets only the latest text's job finish: typing "eu" then "eur"
                // quickly leaves only the "eur" job running.
                searchJob?.cancel()
                // Launched in the view's lifecycle scope, so a pending search is cancelled when
                // the view is destroyed.
                searchJob = viewLifecycleOwner.lifecycleScope.launch {
                    // Clearing the field gives null or an empty string, and both are passed on as
                    // "".
                    DelayedRatesPost(this@ExchangeRatesFragment, newText.orEmpty()).invokeSuspend()
                }
                return true
            }
        })

        // All three sources trigger the same full redraw, since each row depends on the rates, the
        // query and the balance.
        viewModel.mutableRates.observe(viewLifecycleOwner) { showRates() }
        viewModel.messageData.observe(viewLifecycleOwner) { showRates() }
        viewModel.priceTicker.observe(viewLifecycleOwner) { showRates() }
    }

    private fun showRates() {
        // Observers can fire after the view is gone; nothing is drawn then.
        val view = view ?: return
        // The query is trimmed, so null, "" and "  " all mean no filter.
        val query = viewModel.messageData.value?.trim().orEmpty()
        // Example: the query "us" keeps a rate whose symbol is "USD" and any rate whose name
        // contains "us" in any case; a null symbol or name never matches.
        val rates = viewModel.mutableRates.value.orEmpty().filter {
            query.isEmpty() || it.symbol?.contains(query, ignoreCase = true) == true
                || it.currency?.contains(query, ignoreCase = true) == true
        }
        adapter.rates = rates
        adapter.notifyDataSetChanged()
        // The empty note shows only when a non-empty query matches nothing; an empty rate list
        // with no query shows no note.
        view.findViewById<TextView>(WalletR.id.txtEmpty).visibility =
            if (rates.isEmpty() && query.isNotEmpty()) View.VISIBLE else View.GONE
    }

    private fun select(rate: ExchangeRate) {
        // Saves the symbol, then rebinds every row so the default marker can follow
        // exchangeCurrencyCode.
        viewModel.appComponent.prefs.edit().putString("exchange_currency", rate.symbol).apply()
        adapter.notifyDataSetChanged()
    }

    /**
     * Inner, so that binding can use the fragment's getString, its viewModel and select.
     */
    private inner class RatesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var rates: List<ExchangeRate> = emptyList()

        override fun getItemCount() = rates.size

        /**
         * The holder keeps no view references; each bind looks its views up in itemView.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(WalletR.layout.item_exchange_rate, parent, false)
            ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val rate = rates[position]
            val item = holder.itemView
            // Formats amounts in the row's own currency with no decimal places requested.
            val format = Constants.LOCAL_FORMAT.code(0, rate.symbol)
            val pair = rate.toPair()
            item.findViewById<TextView>(WalletR.id.txtCurrencyCode).text = rate.symbol
            item.findViewById<TextView>(WalletR.id.txtCurrencyName).text = rate.currency
            item.findViewById<TextView>(WalletR.id.txtRate).text =
                getString(R.string.exchange_rates_fragment_rate, format.format(pair.fiat))
            // With no balance known yet, the balance line is hidden on every row.
            val balance = viewModel.priceTicker.value
            item.findViewById<TextView>(WalletR.id.txtBalance).apply {
                visibility = if (balance != null) View.VISIBLE else View.GONE
                if (balance != null) {
                    text = getString(R.string.exchange_rates_fragment_balance, format.format(pair.coinToFiat(balance)))
                }
            }
            // Matched ignoring case, so "usd" marks the "USD" row.
            val selected = rate.symbol.equals(viewModel.appComponent.exchangeCurrencyCode, ignoreCase = true)
            item.findViewById<View>(WalletR.id.txtDefault).visibility = if (selected) View.VISIBLE else View.GONE
            // The listener is set again on each bind, so a recycled row selects the rate it now
            // shows.
            item.setOnClickListener { select(rate) }
        }
    }
}
