/*
 * Stores the production it is called with in the shared TradeFragment.selectedProduction holder.
 */
package com.blockchain.android.ui.trade.production

import com.blockchain.android.model.trade.Production
import com.blockchain.android.ui.trade.TradeFragment

object ProductionSelectedHandler : (Production) -> Unit {
    override fun invoke(production: Production) {
        TradeFragment.selectedProduction.value = production
    }
}
