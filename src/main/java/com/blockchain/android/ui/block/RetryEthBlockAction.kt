/*
 * Retry for the ETHER list: reloads the banner, then retries the current listing if one exists.
 */
package com.blockchain.android.ui.block

internal class RetryEthBlockAction(private val model: BlocksViewModel) : () -> Unit {
    override fun invoke() {
        model.reloadBanner()
        model.ethResults.value?.retry?.invoke()
    }
}
