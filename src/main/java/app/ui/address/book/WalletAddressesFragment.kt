/*
 * Shows two address lists in a RecyclerView, with an ads adapter beside the address adapter, and
 * rebuilds every row whenever the wallet list, the balance list, the address-book labels or the
 * settings change. Tapping a row posts the address to the activity-scoped AddressWalletViewModel.
 * This fragment observes that same LiveData, so the tap highlights the row and scrolls to it.
 * Context-menu actions either act at once (copy, browse) or post an Event to
 * WalletAddressesViewModel, whose observers then open the edit or QR dialog. onAttach must build
 * the view-model factory before any view model is read, and onDestroyView releases the ad objects.
 */
package app.ui.address.book

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import android.widget.ViewAnimator

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blockchain.explorer.wallet.R.id as ViewIds
import com.blockchain.android.addressbook.AddressBookEntry
import app.ads.AdLoader2
import app.ads.AdSize
import app.ads.AdsAdapter
import app.wallet.ui.dialogs.DialogsKt.showDialogBarCode
import app.wallet.ui.dialogs.DialogsKt.showDialogEditAddress
import app.network.api.ApplicationProvider
import m1.o.a.a as SavedStateViewModelFactory
import com.alrozo.wallet.ui.FragmentInjector as FragmentViewModelComponent
import com.blockchain.android.util.Qr as QrBitmaps
import app.util.applyItemAnimations
import app.di.Event
import app.di.EventObserver

import com.alrozo.wallet.ui.address.AddressWalletViewModel
import com.alrozo.wallet.ui.address.receiving.WalletAddressesViewModel
import com.blockchain.android.BlockchainApplication
import com.blockchain.android.model.ads.useMediationAds
import com.blockchain.android.model.ads.walletAddressBannerNative
import com.blockchain.android.model.blockchain.CryptoCurrency
import com.blockchain.android.ui.main.MainViewModel
import com.blockchain.explorer.wallet.R
import com.mopub.nativeads.AdapterHelper

import dagger.hilt.android.EntryPointAccessors

import m1.e0.t
import m1.z.d.h

import org.bitcoinj.uri.BitcoinURI
import org.bitcoinj.wallet.Wallet

import java.util.ArrayList
import java.util.Locale

/**
 * Passes itself to AddressBookAdapter twice, once as the item-click listener and once as the
 * context-menu listener.
 */
class WalletAddressesFragment
    : Fragment(), AddressBookAdapter.ItemClickListener,
        AddressBookAdapter.ContextMenuListener {

    companion object {
        /**
         * Wrapped in an Event and posted to scrollEvent each time a selected address is found in
         * the list.
         */
        private const val ZERO = 0
    }

    // Set in onAttach; the viewModels and activityViewModels delegates read it only on first
    // access, so touching a view model before onAttach finds it uninitialized.
    lateinit var savedStateViewModelFactory: SavedStateViewModelFactory

    private val walletAddressesViewModel: WalletAddressesViewModel by viewModels { savedStateViewModelFactory }
    // Activity-scoped, so the selected address is shared with any other fragment in the same
    // activity that uses activityViewModels with this type.
    private val addressViewModel: AddressWalletViewModel by activityViewModels { savedStateViewModelFactory }
    private val mainViewModel: MainViewModel by activityViewModels { savedStateViewModelFactory }
    // Lazy because requireContext only succeeds once the fragment is attached.
    private val presenter: AddressBookAdapter by lazy { AddressBookAdapter(requireContext(), this, this) }
    @JvmField var adsAdapter: AdsAdapter? = null
    private var concatAdapter: h? = null
    private val nativeAdLoader: AdLoader2 = AdLoader2()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        concatAdapter = h()

        val list = requireView().findViewById<RecyclerView>(ViewIds.recyclerView)
        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

        list.layoutManager = layoutManager
        list.setHasFixedSize(true)
        list.applyItemAnimations()

        list.adapter = concatAdapter
        // This local shadows the field. The field is assigned below so that onDestroyView can
        // destroy the same instance.
        val adsAdapter = AdsAdapter { t.L0(this) }
        concatAdapter?.f(adsAdapter)
        // appends the ads adapter behind the adapters already added
        concatAdapter?.let { it.d.a(it.d.e.size, adsAdapter) }
        this.adsAdapter = adsAdapter
        concatAdapter?.let {
            it.f(presenter)
            it.d(presenter)
        }

        // Settings are passed to buildRows for every row, so a settings change needs a full
        // rebuild.
        mainViewModel.settingsRepository.observe(viewLifecycleOwner, Observer {
            updateAddressList()
        })

        // Every selection updates the highlight, but scrolling happens only when findPosition
        // finds the item; NO_POSITION (-1) means it is not in the current list.
        addressViewModel.addressLiveData.observe(viewLifecycleOwner, Observer { item ->
            presenter.setSelectedAddress(item)
            val position = presenter.findPosition(item)
            if (position != RecyclerView.NO_POSITION) {
                addressViewModel.scrollEvent.p(Event(ZERO))

                val r = requireView()
                val recyclerView = r.findViewById<RecyclerView>(ViewIds.recyclerView)
                recyclerView.scrollToPosition(position)
            }
        })

        // Null values are ignored, and ads load only when t.v0 returns true for the remote config
        // and context.
        walletAddressesViewModel.forceUpdateAds.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                val blockchainApp: BlockchainApplication =
                    activity?.application as BlockchainApplication

                if (t.v0(blockchainApp.firebaseRemoteConfig, context)) {
                    nativeAdLoader.loadNativeAds(requireContext(), it.walletAddressBannerNative(),
                        it.useMediationAds(),
                        customAdListener = FragmentViewClickListener(this),
                        adType = AdSize.NATIVE_SMALL,
                        adapterHelper = AdapterHelper(requireContext(), 0, 2),
                        moPubNativeEventListener = EmptyNativeAdListener())
                }
            }
        })

        // All three sources lead to the same full rebuild, which reads every current value itself,
        // so the order in which they arrive does not matter.
        walletAddressesViewModel.walletLazy.value.observe(viewLifecycleOwner, Observer {
            updateAddressList()
        })
        walletAddressesViewModel.balanceLazy.value.observe(viewLifecycleOwner, Observer {
            updateAddressList()
        })
        walletAddressesViewModel.addressBookDaoLazy.value.observe(viewLifecycleOwner, Observer {
            updateAddressList()
        })
        // observed only so the label stays current for the QR code
        walletAddressesViewModel.historyLazy.value.observe(viewLifecycleOwner, EmptyStringObserver)
        // Both dialogs below open only in response to values posted from onContextItemSelected.
        walletAddressesViewModel.qrCodeLiveData.observe(viewLifecycleOwner, EventObserver<android.graphics.Bitmap> {
            showDialogBarCode(this, it, false, null)
        })
        walletAddressesViewModel.addressLiveData.observe(viewLifecycleOwner, EventObserver<v1.b.a.b> {
            showDialogEditAddress(this, it)
        })
    }

    // Rows are the wallet rows, then a separator, then the balance rows. For example, an empty
    // wallet list with two balance entries gets no separator and only the balance rows.
    private fun updateAddressList() {
        val wallet = walletAddressesViewModel.walletLazy.value.value
        val balance = walletAddressesViewModel.balanceLazy.value.value
        val settings: Wallet? = mainViewModel.settingsRepository.value

        // Nothing to show until both address lists are loaded.
        if (wallet == null || balance == null) {
            return
        }

        // Switches the ViewAnimator to child index 2 once both lists are present.
        requireView().findViewById<ViewAnimator>(ViewIds.viewGroup)
            .displayedChild = 2

        val context: Context? = activity
        // One label map built from the address-book value serves both halves of the list.
        val labels = AddressBookEntry.toMap(walletAddressesViewModel.addressBookDaoLazy.value.value)
        // Capacity is the sum of both lists; the optional separator can push the list one past it.
        val rows = ArrayList<AddressBookAdapter.AddressBookItem>(wallet.size + balance.size)
        AddressBookAdapter.buildRows(rows, wallet, context, settings, labels)
        if (wallet.isNotEmpty() && balance.isNotEmpty()) {
            rows.add(AddressBookAdapter.AddressBookItem.SeparatorItem(
                context!!.getString(com.blockchain.explorer.R.string.address_book_list_receiving_random)))
        }
        AddressBookAdapter.buildRows(rows, balance, context, settings, labels)

        // Hands the rebuilt list to the adapter, which replaces the rows it showed before.
        presenter.submitList(rows)
    }

    // Runs before onViewCreated, so the factory exists by the time the view models are first read
    // there.
    override fun onAttach(context: Context) {
        super.onAttach(context)

        val entryPoint = EntryPointAccessors.fromApplication(
                context.applicationContext, ApplicationProvider::class.java)
        savedStateViewModelFactory = FragmentViewModelComponent(
                entryPoint, this, null).createViewModelProvider()
    }

    override fun onCreateView(inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_list, container, false)
    }

    private object EmptyStringObserver : Observer<String?> {
        override fun onChanged(data: String?) {
        }
    }

    // Posting here triggers the addressLiveData observer in onViewCreated, which highlights and
    // scrolls.
    override fun onItemClick(view: View?, address: v1.b.a.b?, selectedLabel: String?) {
        addressViewModel.addressLiveData.p(address)
    }

    override fun inflateContextMenu(inflater: MenuInflater?, menu: Menu?) {
        // Clearing first keeps repeated calls from adding the menu items twice.
        menu?.clear()
        inflater?.inflate(R.menu.wallet_addresses_context, menu)
        // The browse entry is forced visible whatever the menu resource sets.
        menu?.findItem(R.id.wallet_addresses_context_browse)?.isVisible = true
    }

    override fun onContextItemSelected(menuItem: MenuItem?, address: v1.b.a.b, selectedLabel: String?):
            Boolean {
        // Returns true for the four handled ids and false for any other id, so the caller can pass
        // that event on.
        when (menuItem?.itemId) {
            R.id.wallet_addresses_context_edit -> {
                // The edit dialog opens from the observer of this LiveData, not from here.
                walletAddressesViewModel.addressLiveData.value = Event(address)
            }
            R.id.wallet_addresses_context_show_qr -> {
                val label = walletAddressesViewModel.historyLazy.value.value
                // Builds a BitcoinURI, carrying the label from historyLazy, when the address is a
                // v1.b.a.d0 or a label exists. Otherwise it uses the bare address string
                // uppercased with Locale.US, so the result does not depend on the device locale.
                var uri = if (address is v1.b.a.d0 || label != null) {
                    BitcoinURI.convertToBitcoinURI(address.parameters, address.toString(), null, label, null)
                } else {
                    address.toString().toUpperCase(Locale.US)
                }
                // The bitmap travels in an Event, and the qrCodeLiveData observer opens the
                // barcode dialog.
                walletAddressesViewModel.qrCodeLiveData.value = Event(QrBitmaps.bitmap(uri))
            }
            R.id.wallet_addresses_context_copy_to_clipboard -> {
                val clipboard = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The clip carries the plain address text under the label "Bitcoin address"; a
                // short toast confirms the copy.
                val clip = ClipData.newPlainText("Bitcoin address", address.toString())
                clipboard.setPrimaryClip(clip)
                Toast.makeText(requireContext(), com.blockchain.explorer.R.string.wallet_address_fragment_clipboard_msg,
                        Toast.LENGTH_SHORT).show()
            }
            R.id.wallet_addresses_context_browse -> {
                t.G0(this, CryptoCurrency.BTC.networkTicker, address.toString())
            }
            else -> return false
        }

        return true
    }

    override fun onDestroyView() {
        // Ads are released before super.onDestroyView, and the field is nulled so the destroyed
        // adapter is not kept after the view is gone.
        adsAdapter?.destroy()
        adsAdapter = null

        nativeAdLoader.destroyAds()

        super.onDestroyView()
    }

}
