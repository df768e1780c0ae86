/*
 * A function object that returns the fragment it was built with.
 */
package com.alrozo.wallet.ui.send

import androidx.fragment.app.Fragment

class FragmentSupplier(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
