/*
 * Hosts a nested navigation graph and keeps a three-item bottom bar in step with it, while
 * reacting to one-shot navigation events from a view model kept in the activity's store. Bar taps
 * move the nested graph between home, trade and timeline. Each view model event either navigates
 * within the nested graph, starts the settings activity, opens asset details or wallet deep links
 * through MainActivity's companion, navigates the activity's own controller, or shows a bottom
 * drawer. After each event whose content was still unhandled, any drawer found under its tag is
 * dismissed. navController is only assigned in onViewCreated, so updateBottomBarSelection must not
 * run earlier.
 */
package com.blockchain.android.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.ui.ads.BaseToolbarFragment
import com.blockchain.android.MainActivity
import com.blockchain.android.model.blockchain.CryptoCurrency
import com.blockchain.android.ui.main.MainBottomNavigationDrawer
import com.blockchain.android.ui.main.MainViewModel
import com.blockchain.android.ui.setting.SettingActivity
import com.blockchain.explorer.R
import kotlinx.android.synthetic.main.fragment_dashboard.*

class DashBoardFragment : BaseToolbarFragment() {

    override fun getLayoutResId(): Int = R.layout.fragment_dashboard

    // Store and factory both come from the host activity, so every owner using that store gets
    // this same view model and its posted events.
    private val viewModel: MainViewModel by createViewModelLazy(
        MainViewModel::class,
        ViewModelStoreProvider(this),
        ViewModelFactoryProvider(this)
    )

    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The child fragment with id fragment must be a NavHostFragment, or this cast throws.
        val navHostFragment =
            childFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment
        navController = navHostFragment.navController
        // Restores the highlight when the view is recreated on an existing back stack.
        updateBottomBarSelection()
        bottomBar.onItemSelected = {
            when (it) {
                0 -> navController.navigate(R.id.nav_home)
                1 -> navController.navigate(R.id.nav_trade)
                2 -> navController.navigate(R.id.nav_timeline)
            }
        }
        viewModel.navigation.observe(viewLifecycleOwner) {
            // A second read of the same event yields null, so a replay after recreation returns
            // early and also skips the drawer dismissal below.
            when (it?.getContentIfNotHandled() ?: return@observe) {
                R.id.nav_xlm -> with(MainActivity) { openAssetDetail(CryptoCurrency.XLM) }
                R.id.nav_eth -> with(MainActivity) { openAssetDetail(CryptoCurrency.ETHER) }
                R.id.nav_bch -> with(MainActivity) { openAssetDetail(CryptoCurrency.BCH) }
                R.id.action_upgrade -> {
                    navController.navigate(R.id.nav_upgrade_pro)
                    // This navigation bypasses the bar, so the highlight is synced by hand;
                    // nav_upgrade_pro has no index, so the previous highlight stays.
                    updateBottomBarSelection()
                }
                R.id.nav_timeline -> {
                    navController.navigate(R.id.nav_timeline)
                    updateBottomBarSelection()
                }
                R.id.action_settings -> {
                    // Open settings
                    startActivity(
                        Intent(
                            requireContext(),
                            SettingActivity::class.java
                        )
                    )
                }
                R.id.menu_address -> {
                    with(MainActivity) { openWalletDeepLink("app://wallet/address") }
                }
                R.id.action_tx_wallet -> {
                    with(MainActivity) { openWalletDeepLink("app://wallet/transactions") }
                }
                R.id.action_network -> {
                    with(MainActivity) { openWalletDeepLink("app://wallet/network") }
                }
                R.id.action_cold_wallet -> {
                    with(MainActivity) { openWalletDeepLink("app://wallet") }
                }
                R.id.nav_tools -> {
                    (activity as MainActivity).navController
                        ?.navigate(R.id.nav_tools)
                }
                // The id 1123 shows the drawer under the same tag the dismissal below looks up.
                1123 -> {
                    MainBottomNavigationDrawer().show(
                        childFragmentManager,
                        "MainBottomNavigationDrawer"
                    )
                }
                else -> Unit
            }

            (childFragmentManager.findFragmentByTag("MainBottomNavigationDrawer") as?
            MainBottomNavigationDrawer)
                ?.dismiss()
        }
    }

    fun updateBottomBarSelection() {
        // For example, sitting on nav_trade gives index 1; any destination outside the three bar
        // items returns early and leaves the bar unchanged.
        val destinationIndex = when (navController.currentDestination?.id) {
            R.id.nav_home -> 0
            R.id.nav_trade -> 1
            R.id.nav_timeline -> 2
            else -> return
        }
        bottomBar.itemActiveIndex = destinationIndex
    }

    companion object {
        const val defaultIndex = 0
    }

}
