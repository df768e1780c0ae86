/*
 * A no-argument function that does nothing when it is invoked.
 */
package com.blockchain.android.ui.trade.production

object UnitProvider : () -> Unit {
    override fun invoke() {}
}
