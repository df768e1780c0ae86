/*
 * Observer for the pro status that takes no action on any value it receives.
 */
package com.blockchain.android.ui.block

import androidx.lifecycle.Observer
import com.blockchain.android.model.billing.BlockchantPro

internal object ProStatusObserver : Observer<BlockchantPro?> {
    override fun onChanged(response: BlockchantPro?) {
    }

}
