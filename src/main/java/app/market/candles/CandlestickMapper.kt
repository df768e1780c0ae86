/*
 * Converts raw candlestick rows into CandlestickData by position: index 0 is the numeric
 * timestamp, and indexes 1 to 4 are open, high, low and close strings parsed to Float.
 */
package app.market.candles

import com.blockchain.android.model.binance.CandlestickData

object CandlestickMapper : p1.a.p.e.g<List<List<Any>>, List<CandlestickData>> {
    /**
     * Every field is read by an unchecked cast, so a shorter row or another element type throws.
     * Every output candle is marked closed.
     */
    override fun a(t: List<List<Any>>): List<CandlestickData> {
        return t.map { candlestick ->
            CandlestickData(
                timestamp = v1.d.a.b((candlestick[0] as Double).toLong()),
                high = (candlestick[2] as String).toFloat(),
                low = (candlestick[3] as String).toFloat(),
                open = (candlestick[1] as String).toFloat(),
                close = (candlestick[4] as String).toFloat(),
                isClose = true
            )
        }
    }
}
