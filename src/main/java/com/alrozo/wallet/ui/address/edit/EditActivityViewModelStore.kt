/*
 * Gives EditAddressFragment the activity's ViewModelStore, and with it the AddressWalletViewModel
 * instance that AddressWalletFragment holds.
 */
package com.alrozo.wallet.ui.address.edit

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class EditActivityViewModelStore(private val fragment: Fragment) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
