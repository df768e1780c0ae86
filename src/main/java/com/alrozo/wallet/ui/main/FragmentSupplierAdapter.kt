package com.alrozo.wallet.ui.main

import androidx.fragment.app.Fragment
import com.blockchain.android.util.launchUpgrade

/**
 * The ad row's "remove ads" action on a wallet screen: opens the upgrade screen.
 */
class FragmentSupplierAdapter(private val fragment: Fragment) : () -> Unit {
    override fun invoke() {
        launchUpgrade(fragment)
    }
}
