/*
 * Shows two address pages in a ViewPager2, and TabLayoutMediator keeps its TabLayout in step with
 * the pager. onAttach builds the factory that both lazy view models read, so neither may be
 * resolved before attach. Both view models live in the activity's ViewModelStore.
 * AddressWalletViewModel can move the pager through pageSelectEvent, and emissions from
 * MainViewModel's settingsRepository refresh the options menu.
 */
package com.alrozo.wallet.ui.address

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import com.alrozo.wallet.ui.FragmentInjector as FragmentViewModelComponent
import app.ui.viewmodel.AddressPagerAdapter
import app.ui.address.book.WalletAddressesFragment as AddressBookFragment
import app.sendaddress.ui.AddressListFragment
import com.blockchain.android.MainActivity
import m1.o.a.a as SavedStateFactory
import app.network.api.ApplicationProvider as ViewModelFactoryEntryPoint
import app.di.EventObserver
import com.blockchain.android.ui.main.MainViewModel
import com.blockchain.explorer.R
import com.blockchain.explorer.wallet.R as WalletR
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import dagger.hilt.android.EntryPointAccessors
import m1.e0.t
import org.bitcoinj.wallet.Wallet

class AddressWalletFragment : Fragment() {
    lateinit var savedStateViewModelFactory: SavedStateFactory
    /**
     * Scoped to the activity, so it is the same instance EditAddressFragment gets when shown in
     * the same activity.
     */
    private val addressWalletViewModelLazy =
        createViewModelLazy(
            AddressWalletViewModel::class,
            ActivityViewModelStore(this),
            { savedStateViewModelFactory }
        )

    private val mainViewModelLazy =
        createViewModelLazy(
            MainViewModel::class,
            SecondaryActivityViewModelStore(this),
            { savedStateViewModelFactory }
        )

    private val addressWalletViewModel: AddressWalletViewModel
        get() = addressWalletViewModelLazy.value

    val analytics = Firebase.analytics

    /**
     * Keep the page order matched to tabTitles, which labels the tabs by position.
     */
    val tabFragments = listOf<Fragment>(
        AddressBookFragment(),
        AddressListFragment()
    )

    /**
     * Needs a MainActivity host, because the toolbar casts throw ClassCastException otherwise. The
     * observers use viewLifecycleOwner, so they stop with the view and are not doubled when it is
     * recreated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Setup toolbar
        //
        view.findViewById<Toolbar>(WalletR.id.toolbar).apply {
            (activity as MainActivity).setSupportActionBar(this)
            (activity as MainActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
            (activity as MainActivity).supportActionBar?.title = (activity as MainActivity).getString(
                R.string.address_book_activity_title
            )
            // Up pops the back stack of the NavController found from this toolbar.
            setNavigationOnClickListener(
                NavigateUpClickListener(
                    this
                )
            )
        }

        // Setup the views: receiving vs. sending addresses
        view.findViewById<ViewPager2>(WalletR.id.viewPager).apply {
            // Inside apply, this is the pager, so the fragment is named explicitly.
            adapter = AddressPagerAdapter(tabFragments, this@AddressWalletFragment)

            // When switching the primary tab page, the current TabLayout tab
            // must be updated via TabLayoutMediator#attach()
            //
            TabLayoutMediator(view.findViewById(WalletR.id.tabLayout), this) { tab, position ->
                tab.text = getString(tabTitles[position])
            }.attach()
        }

        // The Int is a page index, and true animates the scroll to it.
        addressWalletViewModel.pageSelectEvent.observe(
            viewLifecycleOwner,
            EventObserver<Int> { currentItem ->
                view.findViewById<ViewPager2>(WalletR.id.viewPager)
                    .setCurrentItem(currentItem, true)
            }
        )
        // Both handlers do nothing, so these events have no visible effect on this screen.
        addressWalletViewModel.primaryEvent.observe(
            viewLifecycleOwner,
            EventObserver(NoOpPrimaryHandler)
        )
        addressWalletViewModel.secondaryEvent.observe(
            viewLifecycleOwner,
            EventObserver(NoOpSecondaryHandler)
        )

        // The Wallet value is ignored and any emission rebuilds the menu; nothing happens if the
        // fragment has no activity.
        mainViewModelLazy.value.apply {
            settingsRepository.observe(
                viewLifecycleOwner,
                Observer<Wallet> { activity?.invalidateOptionsMenu() }
            )
        }

        // Analytics - Screen View event
        //
        t.k1(analytics, "AddressWalletFragment")
    }

    /**
     * attachToRoot is false because the fragment manager attaches the view itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(WalletR.layout.fragment_address_wallet, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Opts this fragment into the options menu that the settingsRepository observer
        // invalidates.
        setHasOptionsMenu(true)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val entryPoint = EntryPointAccessors.fromApplication(
            context.applicationContext,
            ViewModelFactoryEntryPoint::class.java
        )
        // Runs before onCreate and onViewCreated, so the factory is set before either lazy is
        // first read.
        savedStateViewModelFactory = FragmentViewModelComponent(entryPoint, this, null).create()
    }

    companion object {
        /**
         * Indexed by pager position, so it needs an entry for every adapter page.
         */
        private val tabTitles = arrayOf(
            R.string.address_book_list_receiving_title,
            R.string.address_book_list_sending_title
        )
    }
}
