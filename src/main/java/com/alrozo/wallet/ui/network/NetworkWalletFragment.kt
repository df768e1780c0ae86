/*
 * Shows a screen with a toolbar and two swipeable tabs, the peer list and the block list, paged by
 * a ViewPager2. onViewCreated makes the toolbar the host activity's action bar with an up arrow
 * and a title, and sends its navigation clicks to navigateUp. It then binds the pager adapter and
 * the TabLayoutMediator, and last calls t.k1 with the analytics instance and the screen name. Tab
 * labels are looked up by pager position in tabTitles, so their order must match tabFragments.
 */
package com.alrozo.wallet.ui.network

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.viewpager2.widget.ViewPager2
import app.network.api.ApplicationProvider
import com.blockchain.explorer.wallet.R.id as ViewIds
import app.ui.viewmodel.AddressPagerAdapter
import app.wallet.ui.screens.network.blocks.BlockListFragment
import app.ui.peer.PeerListFragment
import com.blockchain.android.MainActivity
import com.blockchain.explorer.R
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import dagger.hilt.android.EntryPointAccessors
import m1.e0.t

class NetworkWalletFragment: Fragment() {

    companion object {
        /**
         * Indexed by pager position in the mediator callback, so position 0 must be the peer list
         * title and position 1 the block list title; an array shorter than tabFragments would
         * throw for the missing position.
         */
        val tabTitles = arrayOf(
                R.string.network_monitor_peer_list_title,
                R.string.network_monitor_block_list_title
        )
    }

    val analytics = Firebase.analytics

    val tabFragments = listOf(
            PeerListFragment(),
            BlockListFragment()
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        EntryPointAccessors
                .fromApplication(context.applicationContext, ApplicationProvider::class.java)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?, savedInstanceState: Bundle?
    ) = inflater.inflate(com.blockchain.explorer.wallet.R.layout.fragment_network_wallet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val toolbar = view.findViewById<Toolbar>(ViewIds.toolbar)
        // Requires the host to be a MainActivity. The cast also smart-casts it, so
        // supportActionBar below refers to the toolbar just set.
        activity.let{
            (it as MainActivity).setSupportActionBar(toolbar)
            it.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            it.supportActionBar?.title = it.getString(R.string.network_monitor_activity_title)
        }
        toolbar.setNavigationOnClickListener(
                ToolbarNavigationListener(
                        toolbar
                )
        )

        //HANDLE TABS
        val viewPager = ViewIds.viewPager
        view.findViewById<androidx.viewpager2.widget.ViewPager2>(viewPager).adapter =
                AddressPagerAdapter(tabFragments, this)
        TabLayoutMediator(
                view.findViewById(ViewIds.tabLayout),
                view.findViewById(viewPager)
        ) { tab, position ->
            tab.text = getString(tabTitles[position])
        }.attach()

        //LOG
        t.k1(
                analytics,
                "NetworkWalletFragment"
        )
    }

    class ToolbarNavigationListener(private val toolbar: Toolbar): View.OnClickListener {
        override fun onClick(view: View) {
            Navigation.findNavController(toolbar).navigateUp()
        }
    }
}
