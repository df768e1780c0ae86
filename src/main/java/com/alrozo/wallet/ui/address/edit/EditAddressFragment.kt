/*
 * A bottom sheet that adds, renames or deletes a single address-book entry. onViewCreated reads
 * the entry's label through the Room DAO. It picks the title and button texts from whether a label
 * exists and whether the wallet owns the address, then wires the buttons to write back through the
 * same DAO before dismissing. onAttach must run first, since it sets the factory that both
 * view-model lazies read. The edit view model is scoped to this fragment, and
 * AddressWalletViewModel to the activity.
 */
package com.alrozo.wallet.ui.address.edit

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import com.alrozo.wallet.ui.FragmentInjector as FragmentViewModelComponent
import app.ui.address.edit.MaybeSelectAddressJob
import com.alrozo.wallet.ui.address.AddressWalletViewModel
import app.di.AppConstants
import com.blockchain.android.addressbook.AddressBookDao
import com.blockchain.android.addressbook.AddressBookDatabase
import com.blockchain.android.addressbook.AddressBookEntry
import m1.o.a.a as SavedStateFactory
import app.network.api.ApplicationProvider as ViewModelFactoryEntryPoint
import com.blockchain.android.util.WalletUtils
import com.blockchain.explorer.R
import com.blockchain.explorer.wallet.R as WalletR
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.launch

/**
 * Provides the ability to add, edit or remove an individual entry from the address book.
 *
 * The address is passed in the fragment arguments under "KEY_ADDRESS".
 */
class EditAddressFragment : BottomSheetDialogFragment() {
    lateinit var savedStateViewModelFactory: SavedStateFactory
    /**
     * Scoped to this fragment's own ViewModelStore, so it is cleared when the fragment is
     * destroyed for good.
     */
    private val editAddressBookViewModelLazy =
        createViewModelLazy(
            EditAddressBookViewModel::class,
            ViewModelStoreOwnerProducer(FragmentOwnerProvider(this)),
            { savedStateViewModelFactory }
        )
    private val editAddressBookViewModel: EditAddressBookViewModel
        get() = editAddressBookViewModelLazy.value

    /**
     * Scoped to the activity, so it resolves to the instance AddressWalletFragment holds in the
     * same activity.
     */
    val addressWalletViewModelLazy =
        createViewModelLazy(
            AddressWalletViewModel::class,
            EditActivityViewModelStore(this),
            { savedStateViewModelFactory }
        )

    /** Lazy load Room [AddressBookDao] database. */
    private val addressBookDaoLazy = lazy {
        // Runs on the first use of dao, which happens in onViewCreated while context is set; the
        // DAO is then reused for the rest of this fragment's life.
        AddressBookDatabase.getDatabase(context).addressBookDao()
    }

    companion object {
        /** Retrieve a [AddressBookDao] database instance. */
        private val EditAddressFragment.dao: AddressBookDao
            /**
             * A private extension in the companion lets the fragment body write dao as if it were
             * a member.
             */
            inline get() = addressBookDaoLazy.value
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val entryPoint = EntryPointAccessors.fromApplication(
            context.applicationContext,
            ViewModelFactoryEntryPoint::class.java
        )
        // Must come before the first access of either view-model lazy, which here is the wallet
        // check in onViewCreated.
        savedStateViewModelFactory = FragmentViewModelComponent(entryPoint, this, null).create()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(WalletR.layout.fragment_edit_address, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        v1.b.a.b.q(AppConstants.NETWORK_PARAMETERS,
            arguments?.getString("KEY_ADDRESS")
        ).also { address ->
            // Does the address book already contain the specified address?
            //
            val label = dao.resolveLabel(address.toString())
            // A null label means there is no entry; an entry with an empty label still counts as
            // known.
            val unknownAddress = (label == null)

            // Determine which title to use.
            //
            val titleResourceId =
                if (editAddressBookViewModel.wallet?.isAddressMine(address) == true) {
                    if (unknownAddress) {
                        R.string.edit_address_book_entry_dialog_title_add_receive
                    } else {
                        R.string.edit_address_book_entry_dialog_title_edit_receive
                    }
                } else {
                    if (unknownAddress) {
                        R.string.edit_address_book_entry_dialog_title_add
                    } else {
                        R.string.edit_address_book_entry_dialog_title_edit
                    }
                }

            // [TextView#setText(CharSequence)]
            //
            view.findViewById<TextView>(WalletR.id.tvTitle).apply {
                text = getString(titleResourceId)
            }
            view.findViewById<TextInputEditText>(WalletR.id.edtAddress).apply {
                setText(
                    WalletUtils.formatAddress(address.toString(), 4, 12)
                )
            }
            view.findViewById<TextInputEditText>(WalletR.id.edtLabel).apply {
                setText(label)

                // Position the text-edit cursor to the end of the text.
                if (!label.isNullOrEmpty())
                    // The smart cast makes label non-null here; a label of Savings puts the cursor
                    // at 7.
                    setSelection(label.length)
            }
            view.findViewById<MaterialButton>(WalletR.id.btnPositive).apply {
                setText(
                    if (unknownAddress) {
                        R.string.button_add
                    } else {
                        R.string.edit_address_book_entry_dialog_button_edit
                    }
                )

                setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // Remove all leading & trailing white-space.
                        //
                        view.findViewById<TextInputEditText>(WalletR.id.edtLabel).text
                            .toString().trim().apply {
                                // Example: "  Rent " is saved as "Rent", while "   " trims to
                                // empty, which deletes a known entry and leaves an unknown address
                                // unsaved.
                                if (isNotEmpty()) {
                                    // Inside apply, this is the trimmed label.
                                    dao.insertOrUpdate(
                                        AddressBookEntry(address?.toString(), this)
                                    )

                                    // this@EditAddressFragment is needed because this inside
                                    // launch is the coroutine scope.
                                    lifecycleScope.launch {
                                        MaybeSelectAddressJob(this@EditAddressFragment, address)
                                    }
                                // Remove the entry; it no longer has any label
                                } else if (!unknownAddress) {
                                    dao.delete(address?.toString())
                                }
                            }

                        // Dismisses whether the entry was saved, deleted or left alone.
                        dismiss()
                    }
                })
            }

            // The label matches the click action: Delete for known entries and Cancel for unknown
            // ones.
            view.findViewById<MaterialButton>(WalletR.id.btnNeutral).apply {
                setText(
                    getString(
                        if (!unknownAddress) {
                            R.string.button_delete
                        } else {
                            R.string.button_cancel
                        }
                    )
                )

                setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // Only a known entry is deleted; for an unknown address this button just
                        // cancels.
                        if (!unknownAddress) {
                            dao.delete(address?.toString())
                        }

                        dismiss()
                    }
                })
            }
        }
    }
}
