package com.alrozo.wallet.ui.address

/** Ignores the event. */
internal object NoOpSecondaryHandler : (Unit) -> Unit {
    /**
     * The body is empty, so every event it receives is dropped.
     */
    override fun invoke(unit: Unit) {
    }
}
