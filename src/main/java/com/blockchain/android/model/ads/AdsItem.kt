/*
 * Holds one flat set of string values read from a JSON object through Gson, one property per
 * snake_case key, with no logic of its own. The annotations, not the Kotlin names, decide which
 * key fills each property. Every property is a mutable var, so a loaded instance can be changed in
 * place after parsing.
 */
package com.blockchain.android.model.ads

import com.google.gson.annotations.SerializedName

data class AdsItem(
    @SerializedName("trading_top_native_banner")
    var tradingTopNativeBanner: String,
    @SerializedName("trading_home_native_banner")
    var tradingHomeNativeBanner: String,
    @SerializedName("address_detail_banner_native")
    var addressDetailBannerNative: String,
    @SerializedName("tx_detail_banner_native")
    var txDetailBannerNative: String,
    @SerializedName("tx_banner_native")
    var txBannerNative: String,
    @SerializedName("block_detail_banner_native")
    var blockDetailBannerNative: String,
    @SerializedName("block_banner_native")
    var blockBannerNative: String,
    @SerializedName("wallet_home_full")
    var walletHomeFull: String,
    @SerializedName("wallet_address_banner_native")
    var walletAddressBannerNative: String,
    @SerializedName("wallet_send_full")
    var walletSendFull: String,
    @SerializedName("wallet_send_banner_native")
    var walletSendBannerNative: String,
    @SerializedName("wallet_request_full")
    var walletRequestFull: String,
    @SerializedName("wallet_request_banner_native")
    var walletRequestBannerNative: String,
    @SerializedName("wallet_tx_banner_native")
    var walletTxBannerNative: String,
    @SerializedName("wallet_home_banner_native")
    var walletHomeBannerNative: String,
    @SerializedName("home_detail_full")
    var homeDetailFull: String,
    @SerializedName("search_native")
    var searchNative: String,
    @SerializedName("search_banner_native")
    var searchBannerNative: String,
    @SerializedName("tool_banner_native")
    var toolBannerNative: String,
    @SerializedName("overview_banner_native")
    var overviewBannerNative: String,
    @SerializedName("overview_full")
    var overviewFull: String,
    @SerializedName("time_line_banner_native")
    var timeLineBannerNative: String,
    @SerializedName("home_bottom_banner_native")
    var homeBottomBannerNative: String,
    @SerializedName("home_detail_banner_native")
    var homeDetailBannerNative: String,
    @SerializedName("home_banner_native")
    var homeBannerNative: String,
    @SerializedName("wallet_your_banner_address")
    var walletYourAddressBanner: String


)
