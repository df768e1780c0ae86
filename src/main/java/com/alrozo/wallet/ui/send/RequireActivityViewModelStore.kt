/*
 * Returns the host activity's ViewModelStore on each call; requireActivity throws if the fragment
 * is unattached.
 */
package com.alrozo.wallet.ui.send

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class RequireActivityViewModelStore(private val fragment: Fragment) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
