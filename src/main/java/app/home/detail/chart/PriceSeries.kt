package app.home.detail.chart

import com.blockchain.android.model.PriceDatum

/** A coin's price series over a time range, as the price API returns it. */
typealias HistoricPriceSeries = List<PriceDatum>

/** A coin's current price in one fiat currency, as the price index API returns it. */
typealias PriceIndex = PriceDatum
