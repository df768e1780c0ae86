/*
 * Retry for the XLM list: reloads the banner, then retries the current listing if one exists.
 */
package com.blockchain.android.ui.block

internal class RetryXlmBlockAction(private val model: BlocksViewModel) : () -> Unit {
    override fun invoke() {
        model.reloadBanner()
        model.xlmResults.value?.retry?.invoke()
    }
}
