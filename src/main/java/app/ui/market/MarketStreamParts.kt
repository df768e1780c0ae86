package app.ui.market

import app.market.candles.AxisMinFillFormatter
import app.market.candles.CandlestickBookConsumer
import app.market.candles.CandlestickBookExtractor
import app.market.candles.CandlestickConsumer
import app.market.candles.MarketTransactionConsumer
import app.market.candles.ResubscribeConsumer
import app.market.candles.TransactionBookConsumer
import app.market.candles.TransactionBookExtractor
import com.blockchain.android.model.binance.CandlestickBook
import com.blockchain.android.model.binance.TransactionBook

/*
 * The markets screen names the parts of its stream under these names; each is the one class in
 * app.market.candles that does that part (their unused type parameter fixed here).
 */

/** Resends the stream's subscription each time the socket opens. */
typealias WebSocketEventConsumer = ResubscribeConsumer<Any>

/** Adds a streamed ticker (as a transaction) to the stream's transaction book. */
typealias TickerConsumer = TransactionBookConsumer<Any>

/** Adds a streamed closed candle to the stream's candlestick book. */
typealias KlineConsumer = CandlestickConsumer<Any>

/** Hands each transaction book to the view model, which posts the current product's. */
typealias TransactionsConsumer = MarketTransactionConsumer<Any>

/** Hands each candlestick book to the view model, which posts the current product's. */
typealias CandlesticksConsumer = CandlestickBookConsumer<Any>

/** Fills the price line down to the line chart's axis minimum. */
typealias MarketFillFormatter = AxisMinFillFormatter

/** The transaction book of a (tick, book) pair. */
@JvmField
val TransactionsMapper: TransactionBookExtractor<Pair<*, TransactionBook>, TransactionBook> =
    TransactionBookExtractor.INSTANCE as TransactionBookExtractor<Pair<*, TransactionBook>, TransactionBook>

/** The candlestick book of a (tick, book) pair. */
@JvmField
val CandlesticksMapper: CandlestickBookExtractor<Pair<*, CandlestickBook>, CandlestickBook> =
    CandlestickBookExtractor.INSTANCE as CandlestickBookExtractor<Pair<*, CandlestickBook>, CandlestickBook>
