package app.trade.tasks

import com.blockchain.android.model.trade.Production
import com.blockchain.android.model.trade.ProductionResponse
import com.blockchain.android.model.trade.Stats24hour

/**
 * Builds the product list from the three trade requests zipped together: the products, the stats
 * per product ("stats_24hour" is the one shown) and the spark-line per product, whose rows are
 * [time, price] and give the product's price series. A product without stats or spark-line keeps
 * those fields null.
 */
object ZipDataConstructor : i0.y.b.p<Any?, Any?, Any?, List<Production>> {

    @Suppress("UNCHECKED_CAST")
    override fun e(products: Any?, stats: Any?, sparkLines: Any?): List<Production> {
        val productList = products as List<ProductionResponse>
        val statsMap = stats as Map<String, Map<String, Stats24hour>>
        val sparkLineMap = sparkLines as Map<String, List<List<Float>>>
        return productList.map { product ->
            val dayStats = statsMap[product.id]?.get("stats_24hour")
            Production(
                id = product.id,
                name = "${product.baseCurrency}/${product.quoteCurrency}",
                volume = dayStats?.volume,
                high = dayStats?.high,
                last = dayStats?.last,
                low = dayStats?.low,
                open = dayStats?.open,
                quoteCurrency = product.quoteCurrency,
                baseCurrency = product.baseCurrency,
                price = sparkLineMap[product.id]?.mapNotNull { row -> row.getOrNull(1) }
            )
        }
    }
}
