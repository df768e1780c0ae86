/*
 * Callable task that requests candle data for one base/quote pair through the repository's api.
 */
package app.trade.tasks

class ProductionsFetcher(private val repository: TradeDataRepository,
                         private val base: String,
                         private val quote: String) {

    suspend operator fun invoke() = repository.api.getCandles(base, quote)
}
