package com.alrozo.wallet.ui.main

/**
 * Runs when the wallet's help dialog is dismissed: the full-screen ad that loaded while the dialog
 * was up is shown now.
 */
class HelpDialogCallback(private val fragment: BitcoinWalletFragment) : () -> Unit {
    override fun invoke() {
        fragment.adDisplayer.showPendingAd()
    }
}
