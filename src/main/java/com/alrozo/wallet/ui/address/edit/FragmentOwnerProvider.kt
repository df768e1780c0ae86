/*
 * Supplies EditAddressFragment itself as the owner whose ViewModelStore scopes its own view model.
 */
package com.alrozo.wallet.ui.address.edit

import androidx.fragment.app.Fragment

class FragmentOwnerProvider(private val fragment: Fragment) :
    () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
