/*
 * Shows address book entries in a list that follows an address selection shared across the
 * activity, with dialogs driven by a fragment-scoped view model. onAttach must build the view
 * model factory before either view model is touched. onViewCreated wires the observers: the
 * selection highlights and scrolls the list, each new set of addresses starts a fresh database
 * query, and context menu actions post events that the observers turn into dialogs.
 */
package app.sendaddress.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blockchain.android.addressbook.AddressBookDao
import app.di.AppConstants
import app.network.api.ApplicationProvider
import m1.o.a.a as SavedStateViewModelFactory
import app.ui.address.book.AddressBookAdapter
import com.alrozo.wallet.ui.FragmentInjector as FragmentViewModelComponent
import app.wallet.ui.dialogs.DialogsKt.showDialogBarCode
import app.wallet.ui.dialogs.DialogsKt.showDialogEditAddress
import com.blockchain.android.util.Qr as QrBitmaps
import app.util.applyItemAnimations
import app.di.Event
import app.di.EventObserver
import com.alrozo.wallet.ui.address.AddressWalletViewModel
import com.alrozo.wallet.ui.address.send.SendAddressViewModel
import com.blockchain.android.addressbook.AddressBookDatabase
import com.blockchain.explorer.wallet.R
import dagger.hilt.android.EntryPointAccessors
import kotlinx.android.synthetic.main.fragment_list.*

class AddressListFragment : Fragment(), AddressBookAdapter.ItemClickListener,
    AddressBookAdapter.ContextMenuListener {
    // Activity-scoped, so the selection is shared with other fragments of the same activity.
    private val addressWalletViewModel: AddressWalletViewModel by activityViewModels { savedStateViewModelFactory }
    private val sendAddressViewModel: SendAddressViewModel by viewModels { savedStateViewModelFactory }

    // Deferred because requireContext throws until the fragment is attached; it is first used in
    // onViewCreated.
    private val adapter: AddressBookAdapter by lazy { AddressBookAdapter(requireContext(), this, this) }
    private val addressBookDao: AddressBookDao by lazy {
        AddressBookDatabase.getDatabase(context).addressBookDao()
    }

    // Both view model delegates read this when first accessed, so touching them before onAttach
    // throws an uninitialized property error.
    internal lateinit var savedStateViewModelFactory: SavedStateViewModelFactory

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val applicationProvider = EntryPointAccessors.fromApplication(
            context.applicationContext,
            ApplicationProvider::class.java
        )
        savedStateViewModelFactory = FragmentViewModelComponent(
            applicationProvider,
            this,
            null
        ).createViewModelProvider()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Fixed size means item changes don't trigger a relayout of the RecyclerView itself.
        recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        recyclerView.setHasFixedSize(true)
        recyclerView.applyItemAnimations()
        recyclerView.adapter = adapter

        addressWalletViewModel.selectedAddressLiveData.observe(
            viewLifecycleOwner,
            Observer { address: v1.b.a.b ->
                adapter.setSelectedAddress(address)
                val position = adapter.findPosition(address)
                // Scrolling happens only when the selected address is in the adapter's current
                // list; otherwise the selection is just stored.
                if (position != RecyclerView.NO_POSITION) {
                    addressWalletViewModel.scrollToPositionLiveData.setValue(
                        Event(
                            1
                        )
                    )
                    recyclerView.scrollToPosition(position)
                }
            })

        // Each new address set replaces the query; the old query's observers are removed first, or
        // its later emissions would overwrite the adapter with stale entries.
        sendAddressViewModel.addressBookRepositoryLazy.value.observe(viewLifecycleOwner,
            { addresses: Set<String> ->
                sendAddressViewModel.addressBookEntries?.removeObservers(viewLifecycleOwner)
                sendAddressViewModel.addressBookEntries = addressBookDao.named(addresses)

                // Copied to a local so the nullable mutable property can be smart-cast before
                // observing.
                val entryList = sendAddressViewModel.addressBookEntries
                if (entryList != null) {
                    entryList.observe(viewLifecycleOwner, Observer { entries ->
                        adapter.setData(entries)
                        // The list is the animator's third child; it shows once the entries are there.
                        viewGroup.displayedChild = 2
                    })
                }
            })

        // Context menu actions only post events; these observers open the dialogs.
        sendAddressViewModel.qrCodeLiveData.observe(viewLifecycleOwner, EventObserver { bitmap: Bitmap ->
            showDialogBarCode(this, bitmap, false, null)
        })

        sendAddressViewModel.addressLiveData.observe(viewLifecycleOwner, EventObserver { address: v1.b.a.b ->
            showDialogEditAddress(this, address)
        })
    }

    // Clearing first stops items from piling up when the same menu is reused.
    override fun inflateContextMenu(menuInflater: MenuInflater?, menu: Menu?) {
        menu?.clear()
        menuInflater?.inflate(R.menu.sending_addresses_context, menu)
    }

    // Setting the shared selection triggers the observer above, which highlights and scrolls.
    override fun onItemClick(view: View?, address: v1.b.a.b?, label: String?) {
        addressWalletViewModel.selectedAddressLiveData.value = address
    }

    // Returns true for the five listed items, including send, and false for any other so the
    // caller can keep handling it.
    override fun onContextItemSelected(item: MenuItem?, address: v1.b.a.b, label: String?): Boolean {
        when (item?.itemId) {
            R.id.sending_addresses_context_send -> {
                // nothing to do here; the item only counts as handled
            }
            R.id.sending_addresses_context_edit -> {
                sendAddressViewModel.addressLiveData.value = Event(address)
            }
            R.id.sending_addresses_context_remove -> {
                // Deletes by the address's string form; nothing here touches the adapter, so the
                // list changes only through the observed query.
                addressBookDao.delete(address.toString())
            }
            R.id.sending_addresses_context_show_qr -> {
                val uri = v1.b.i.a.a(AppConstants.NETWORK_PARAMETERS,
                    address.toString(), null, label, null)
                // The bitmap goes through the view model rather than straight to a dialog, so the
                // observer in onViewCreated shows it.
                val bitmap = QrBitmaps.bitmap(uri)
                sendAddressViewModel.qrCodeLiveData.value = Event(bitmap)
            }
            R.id.sending_addresses_context_copy_to_clipboard -> {
                // Uses the hosting activity's system service, so this runs only while the fragment
                // is attached.
                val clipboard = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip =
                    ClipData.newPlainText("Bitcoin address", address.toString())
                clipboard.setPrimaryClip(clip)
                Toast.makeText(
                    requireContext(),
                    com.blockchain.explorer.R.string.wallet_address_fragment_clipboard_msg,
                    Toast.LENGTH_SHORT
                ).show()
            }
            else -> return false
        }
        return true
    }

    companion object {
        const val INITIAL_POSITION = 0
    }
}
