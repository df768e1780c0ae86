/*
 * Retry for the BTC and BCH list: reloads the banner, then retries the current listing if one
 * exists.
 */
package com.blockchain.android.ui.block

internal class RetryBlockAction(private val model: BlocksViewModel) : () -> Unit {
    override fun invoke() {
        model.reloadBanner()
        model.currencyResults.value?.retry?.invoke()
    }
}
