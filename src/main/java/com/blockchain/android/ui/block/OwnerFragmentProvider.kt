/*
 * Returns the same fragment on every call and serves as the owner producer for the view model
 * store.
 */
package com.blockchain.android.ui.block

import androidx.fragment.app.Fragment

internal class OwnerFragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
