/*
 * Forwards each network state to the BTC, ETH or XLM adapter picked by the index 0, 1 or 2, and
 * scrolls the list back to the top on success.
 */
package com.blockchain.android.ui.block

import androidx.lifecycle.Observer
import app.paging.NetworkState

class BlockStateObserver(
    private val currency: Int,
    private val blockFragment: BlockFragment
) : Observer<NetworkState> {
    override fun onChanged(networkState: NetworkState?) {
        // Any other index throws, and a null adapter simply skips the assignment.
        when (currency) {
            0 -> blockFragment.btcAdapter
            1 -> blockFragment.ethAdapter
            2 -> blockFragment.xlmAdapter
            else -> throw IllegalStateException()
        }?.networkState = networkState
        if (networkState == NetworkState.successState) {
            BlockFragment.scrollToTop(blockFragment)
        }
    }
}
