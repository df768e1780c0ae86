package app.exchange.coroutine

import androidx.lifecycle.Observer
import app.exchangerate.ExchangeRate
import com.alrozo.wallet.ui.exchange.ExchangeRatesViewModel

/**
 * Hands each list of stored rates on to the view model's rates.
 */
class ChangeObserver(private val viewModel: ExchangeRatesViewModel) : Observer<List<ExchangeRate>> {
    override fun onChanged(rates: List<ExchangeRate>?) {
        viewModel.mutableRates.value = rates
    }
}
