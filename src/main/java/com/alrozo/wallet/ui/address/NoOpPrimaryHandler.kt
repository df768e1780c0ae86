/*
 * Consumes primaryEvent values in AddressWalletFragment without acting on them.
 */
package com.alrozo.wallet.ui.address

/** Ignores the event. */
internal object NoOpPrimaryHandler : (v1.b.a.b) -> Unit {
    override fun invoke(address: v1.b.a.b) {
    }
}
