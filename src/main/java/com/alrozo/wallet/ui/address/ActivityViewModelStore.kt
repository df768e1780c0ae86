/*
 * Returns the host activity's ViewModelStore, so view models built with it are scoped to the
 * activity; requireActivity throws if the fragment is unattached.
 */
package com.alrozo.wallet.ui.address

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStore(private val fragment: Fragment) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
