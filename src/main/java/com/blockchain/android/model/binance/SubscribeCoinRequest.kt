/*
 * Models a subscribe or unsubscribe request together with a list of channels. Both fields default
 * to null, so either may be left unset. Each enum constant carries its request text in its text
 * property.
 */
package com.blockchain.android.model.binance

data class SubscribeCoinRequest(
    val type: Type? = null,
    val channels: List<Channel>? = null
) {
    /**
     * The text values are lowercase.
     */
    enum class Type(val text: String) {
        SUBSCRIBE("subscribe"),
        UNSUBSCRIBE("unsubscribe");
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
        MATIC_TICKER("maticusdt@ticker");
    }
}
