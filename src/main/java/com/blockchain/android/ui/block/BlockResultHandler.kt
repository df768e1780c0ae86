/*
 * On each load-state event it ignores the event's content and starts loading if the current
 * currency's list is still empty.
 */
package com.blockchain.android.ui.block

import app.explorer.state.ViewState

internal class BlockResultHandler(
    private val model: BlocksViewModel,
    private val fragment: BlockFragment
) : (ViewState) -> Unit {
    override fun invoke(state: ViewState) {
        with(fragment) {
            model.updateEmptyState(true)
        }
    }

}
