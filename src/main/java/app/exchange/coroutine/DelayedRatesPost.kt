/*
 * Posts a currency string to the fragment's view model message data after a quarter-second
 * suspend.
 */
package app.exchange.coroutine

import com.alrozo.wallet.ui.exchange.ExchangeRatesFragment
import kotlinx.coroutines.delay

class DelayedRatesPost(private val fragment: ExchangeRatesFragment, private val currency: String) {
    suspend fun invokeSuspend() {
        delay(250)
        fragment.viewModel.messageData.value = currency
    }
}
