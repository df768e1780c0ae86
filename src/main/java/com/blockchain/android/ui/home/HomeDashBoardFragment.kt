/*
 * Extends HomeFragment with the home toolbar and currency handling. Menu items open trading,
 * navigate to search, or show a single-choice dialog of WalletState currencies, and the navigation
 * icon posts an event to mainViewModel. Currency changes reach homeViewModel.currency, whose
 * observer passes each new value to CurrencyChangedFunction. onStart feeds the same LiveData when
 * the stored selection differs from the adapter's.
 */
package com.blockchain.android.ui.home

import android.os.Bundle
import android.view.View
import com.blockchain.android.MainActivity
import com.blockchain.explorer.R
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.data.livedata.WalletState
import app.home.data.CurrencyChangedFunction
import app.home.data.CurrencyPickerListener
import app.home.data.HomeFragment
import app.di.Event

class HomeDashBoardFragment : HomeFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Toolbar setup is skipped when the fragment has no activity, but the currency observer
        // below is registered either way.
        if (activity != null) {
            val toolbar: MaterialToolbar = requireView().findViewById(R.id.toolbar)
            toolbar.setOnMenuItemClickListener { item ->
                when (item?.itemId) {
                    R.id.menu_trade -> {
                        with(MainActivity) { openTrade() }
                    }

                    R.id.action_search -> {
                        (activity as MainActivity).navController?.navigate(R.id.nav_search)
                    }

                    R.id.action_order -> {
                        if (activity != null) {
                            // Labels are listed in WalletState declaration order, so a constant's
                            // ordinal is its position in this list.
                            val currencies: Array<String> = WalletState.values().map { it.storageKey }.toTypedArray()
                            // Uses the currency the view model holds. Before one is set, it falls
                            // back to the stored selectedFiatCurrency, and valueOf throws
                            // IllegalArgumentException if no constant has that name.
                            val index = homeViewModel.currency.value?.ordinal ?: WalletState.valueOf(selectedFiatCurrency).ordinal
                            // This index preselects the current row, and CurrencyPickerListener
                            // receives the same value, for example 2 when the third constant is
                            // current.
                            val checkedItem = index

                            (MaterialAlertDialogBuilder(
                                requireContext(),
                                R.style.ThemeOverlay_Theme_MaterialAlertDialog
                            )).setTitle(R.string.settings_experience_title)
                                .setSingleChoiceItems(currencies, checkedItem, CurrencyPickerListener(this, index))
                                .show()
                        }
                    }
                }
                // Returns true for every item, which marks the click as handled even when no
                // branch matched.
                true
            }
            toolbar.setNavigationOnClickListener {
                // Passes the menu-button press to mainViewModel as a LiveData value instead of
                // acting here.
                mainViewModel.navigationEvent.value = Event(1123)
            }
            toolbar.setNavigationIcon(R.drawable.ic_menu_24dp)
        }

        // Bound to viewLifecycleOwner, so the observer ends with the view and a new one is added
        // on each view creation.
        homeViewModel.currency.observe(viewLifecycleOwner, { currency -> CurrencyChangedFunction(this).invoke(currency) })
    }

    override fun onStart() {
        super.onStart()
        // A currency chosen in the settings while home was away is applied as if picked here.
        if (balanceAdapter != null && balanceAdapter?.selectedFiatCurrency != selectedFiatCurrency) {
            // Setting this value triggers the observer registered in onViewCreated, which runs
            // CurrencyChangedFunction.
            homeViewModel.currencyMutable.value = WalletState.valueOf(selectedFiatCurrency)
        }
    }

    override fun showBitcoinWallet() {
        // Opens the wallet through MainActivity's companion with a fixed deep-link string.
        with(MainActivity) { openWalletDeepLink("app://wallet") }
    }

    companion object {
        const val defaultIndex = 0
    }
}
