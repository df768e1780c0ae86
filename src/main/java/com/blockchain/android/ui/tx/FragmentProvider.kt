/*
 * Wraps one fragment as a producer function that always returns it.
 */
package com.blockchain.android.ui.tx

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}
