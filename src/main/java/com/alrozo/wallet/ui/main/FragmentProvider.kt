/*
 * Wraps one fragment as a function returning that same instance on every call.
 */
package com.alrozo.wallet.ui.main

import androidx.fragment.app.Fragment

class FragmentProvider(
    val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
