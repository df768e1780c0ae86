/*
 * Gives MainViewModel in AddressWalletFragment the host activity's ViewModelStore, so that
 * instance is shared across the activity.
 */
package com.alrozo.wallet.ui.address

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class SecondaryActivityViewModelStore(private val fragment: Fragment) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
