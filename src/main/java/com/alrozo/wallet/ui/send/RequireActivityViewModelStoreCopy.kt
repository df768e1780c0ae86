/*
 * Each call returns the host activity's ViewModelStore, so view models are shared activity-wide;
 * it throws when the fragment is unattached.
 */
package com.alrozo.wallet.ui.send

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class RequireActivityViewModelStoreCopy(private val fragment: Fragment) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
