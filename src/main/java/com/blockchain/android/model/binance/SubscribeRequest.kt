/*
 * Models a request with a method, a numeric id and a list of channel params. All three fields
 * default to null. Channel adds one-minute candlestick streams and an XLM ticker to the ticker set
 * that SubscribeCoinRequest has.
 */
package com.blockchain.android.model.binance

data class SubscribeRequest(
    val method: Type? = null,
    val id: Int? = null,
    val params: List<Channel>? = null
) {
    /**
     * Unlike SubscribeCoinRequest.Type, these texts are uppercase.
     */
    enum class Type(val text: String) {
        SUBSCRIBE("SUBSCRIBE"),
        UNSUBSCRIBE("UNSUBSCRIBE");
    }

    enum class Channel(val text: String) {
        TICKERS("!ticker@arr"),
        BTC_TICKER("btcusdt@ticker"),
        ETH_TICKER("ethusdt@ticker"),
        BNB_TICKER("bnbusdt@ticker"),
        DOT_TICKER("dotusdt@ticker"),
        LTC_TICKER("ltcusdt@ticker"),
        ADA_TICKER("adausdt@ticker"),
        CHZ_TICKER("chzusdt@ticker"),
        XRP_TICKER("xrpusdt@ticker"),
        BCH_TICKER("bchusdt@ticker"),
        LINK_TICKER("linkusdt@ticker"),
        AVA_TICKER("avausdt@ticker"),
        SXP_TICKER("sxpusdt@ticker"),
        UNI_TICKER("uniusdt@ticker"),
        EOS_TICKER("eosusdt@ticker"),
        THETA_TICKER("thetausdt@ticker"),
        MATIC_TICKER("maticusdt@ticker"),
        BTC_CANDLESTICK("btcusdt@kline_1m"),
        ETH_CANDLESTICK("ethusdt@kline_1m"),
        LTC_CANDLESTICK("ltcusdt@kline_1m"),
        /**
         * toChannel in SubscribeRequestKt falls back to this channel.
         */
        XLM_TICKER("xlmusdt@ticker");
    }
}
