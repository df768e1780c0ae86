package app.wallet.ui.transactions.adapter.list.items

import app.wallet.ui.transactions.WalletWarning

/**
 * The warning row above the transactions.
 */
data class WarningItem(val warning: WalletWarning)
