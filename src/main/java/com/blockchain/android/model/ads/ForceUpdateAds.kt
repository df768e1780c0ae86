/*
 * Holds a Gson-mapped configuration record that combines a forced-update rule with three
 * alternative AdsItem sources, and provides extension functions that read it. Each placement
 * selector checks useMediation first, then useAdmob, and otherwise falls back to the item under
 * the "ads" key, so these two flags decide which source every placement comes from. forceUpdate
 * reads forceUpdateCurrentVersion together with forceUpdateRequired. Because the properties are
 * vars, changing a flag at runtime redirects every later selector call.
 */
package com.blockchain.android.model.ads

import com.google.gson.annotations.SerializedName

data class ForceUpdateAds(
    var id: Int = 1,
    @SerializedName("version") val version: Int,
    @SerializedName("force_update_current_version") var forceUpdateCurrentVersion: ForceUpdateCurrentVersion,
    @SerializedName("force_update_required") var forceUpdateRequired: Boolean,
    @SerializedName("ads") var adsPlacementId: AdsItem,
    @SerializedName("mediation") var mediation: AdsItem,
    @SerializedName("use_mediation") var useMediation: Boolean,
    @SerializedName("use_admob") var useAdmob: Boolean,
    @SerializedName("admob") var admob: AdsItem,
) {
    /**
     * Lists every property by hand, so a property added to the constructor stays out of this text
     * until it is added here too.
     */
    override fun toString(): String {
        return "ForceUpdateAds(id=$id, version=$version, forceUpdateCurrentVersion=$forceUpdateCurrentVersion, forceUpdateRequired=$forceUpdateRequired, adsPlacementId=$adsPlacementId, mediation=$mediation, useMediation=$useMediation, useAdmob=$useAdmob, admob=$admob)"
    }

}

/**
 * Requires both the flag and a strictly greater version code: with forceUpdateRequired true,
 * versionCode 32 gives false and 33 gives true; with the flag false the result is false for any
 * version.
 */
fun ForceUpdateAds.forceUpdate(): Boolean {
    return forceUpdateRequired && (forceUpdateCurrentVersion.versionCode > 32)
}

/**
 * Every selector below calls this and useAdsMod, so a change to either alters the source of all
 * placements at once.
 */
fun ForceUpdateAds.useMediationAds() : Boolean {
    return useMediation
}

fun ForceUpdateAds.useAdsMod() : Boolean {
    return useAdmob
}

/**
 * Mediation wins when both flags are true; useMediation false with useAdmob true reads admob, and
 * both false read adsPlacementId. The selectors below repeat this order.
 */
fun ForceUpdateAds.overviewBannerNative() = if (useMediationAds()) mediation.overviewBannerNative else  if (useAdsMod()) admob.overviewBannerNative else adsPlacementId.overviewBannerNative

fun ForceUpdateAds.overviewFull() = if (useMediationAds()) mediation.overviewFull else if (useAdsMod()) admob.overviewFull else adsPlacementId.overviewFull

fun ForceUpdateAds.homeBannerNative() = if (useMediationAds()) mediation.homeBannerNative else  if (useAdsMod()) admob.homeBannerNative else adsPlacementId.homeBannerNative

/**
 * The public name ends in BannerNative but the AdsItem property read is tradingHomeNativeBanner,
 * and the next selector likewise reads tradingTopNativeBanner.
 */
fun ForceUpdateAds.tradingHomeBannerNative() = if (useMediationAds()) mediation.tradingHomeNativeBanner else if (useAdsMod()) admob.tradingHomeNativeBanner else  adsPlacementId.tradingHomeNativeBanner

fun ForceUpdateAds.tradingTopBannerNative() = if (useMediationAds()) mediation.tradingTopNativeBanner else  if (useAdsMod()) admob.tradingTopNativeBanner else adsPlacementId.tradingTopNativeBanner

fun ForceUpdateAds.homeDetailBannerNative() = if (useMediationAds()) mediation.homeDetailBannerNative else  if (useAdsMod()) admob.homeDetailBannerNative else adsPlacementId.homeDetailBannerNative

fun ForceUpdateAds.homeDetailFull() = if (useMediationAds()) mediation.homeDetailFull else  if (useAdsMod()) admob.homeDetailFull else adsPlacementId.homeDetailFull

fun ForceUpdateAds.homeBottomBannerNative() = if (useMediationAds()) mediation.homeBottomBannerNative else  if (useAdsMod()) admob.homeBottomBannerNative else adsPlacementId.homeBottomBannerNative

/**
 * Reads timeLineBannerNative, spelled with a capital L in AdsItem.
 */
fun ForceUpdateAds.timelineBannerNative() = if (useMediationAds()) mediation.timeLineBannerNative else  if (useAdsMod()) admob.timeLineBannerNative else  adsPlacementId.timeLineBannerNative

fun ForceUpdateAds.walletSendBannerNative() = if (useMediationAds()) mediation.walletSendBannerNative else  if (useAdsMod()) admob.walletSendBannerNative else adsPlacementId.walletSendBannerNative

fun ForceUpdateAds.walletSendFull() = if (useMediationAds()) mediation.walletSendFull else  if (useAdsMod()) admob.walletSendFull else adsPlacementId.walletSendFull

fun ForceUpdateAds.walletRequestFull() = if (useMediationAds()) mediation.walletRequestFull else  if (useAdsMod()) admob.walletRequestFull else adsPlacementId.walletRequestFull

fun ForceUpdateAds.walletTxBannerNative() = if (useMediationAds()) mediation.walletTxBannerNative else  if (useAdsMod()) admob.walletTxBannerNative else adsPlacementId.walletTxBannerNative

fun ForceUpdateAds.walletRequestBannerNative() = if (useMediationAds()) mediation.walletRequestBannerNative else  if (useAdsMod()) admob.walletRequestBannerNative else adsPlacementId.walletRequestBannerNative

/**
 * txBannerNative and txDetailBannerNative on the next selector are separate AdsItem properties,
 * each chosen by the same flag order.
 */
fun ForceUpdateAds.txBannerNative() = if (useMediationAds()) mediation.txBannerNative else  if (useAdsMod()) admob.txBannerNative else adsPlacementId.txBannerNative

fun ForceUpdateAds.txDetailBannerNative() = if (useMediationAds()) mediation.txDetailBannerNative else  if (useAdsMod()) admob.txDetailBannerNative else adsPlacementId.txDetailBannerNative

fun ForceUpdateAds.blockDetailBannerNative() = if (useMediationAds()) mediation.blockDetailBannerNative else  if (useAdsMod()) admob.blockDetailBannerNative else adsPlacementId.blockDetailBannerNative

fun ForceUpdateAds.addressDetailBannerNative() = if (useMediationAds()) mediation.addressDetailBannerNative else  if (useAdsMod()) admob.addressDetailBannerNative else adsPlacementId.addressDetailBannerNative

fun ForceUpdateAds.blockBannerNative() = if (useMediationAds()) mediation.blockBannerNative else  if (useAdsMod()) admob.blockBannerNative else adsPlacementId.blockBannerNative

fun ForceUpdateAds.walletAddressBannerNative() = if (useMediationAds()) mediation.walletAddressBannerNative else  if (useAdsMod()) admob.walletAddressBannerNative else adsPlacementId.walletAddressBannerNative

fun ForceUpdateAds.walletHomeFull() = if (useMediationAds()) mediation.walletHomeFull else  if (useAdsMod()) admob.walletHomeFull else adsPlacementId.walletHomeFull

fun ForceUpdateAds.walletHomeBannerNative() = if (useMediationAds()) mediation.walletHomeBannerNative else  if (useAdsMod()) admob.walletHomeBannerNative else adsPlacementId.walletHomeBannerNative

/**
 * Reads walletYourAddressBanner, which has no Native suffix in either name.
 */
fun ForceUpdateAds.walletYourAddressBanner() = if (useMediationAds()) mediation.walletYourAddressBanner else  if (useAdsMod()) admob.walletYourAddressBanner else adsPlacementId.walletYourAddressBanner

fun ForceUpdateAds.toolBannerNative() = if (useMediationAds()) mediation.toolBannerNative else  if (useAdsMod()) admob.toolBannerNative else adsPlacementId.toolBannerNative

fun ForceUpdateAds.searchBannerNative() = if (useMediationAds()) mediation.searchBannerNative else  if (useAdsMod()) admob.searchBannerNative else adsPlacementId.searchBannerNative

/**
 * Like every selector here, returns whatever the chosen AdsItem holds, without checking for a
 * missing value.
 */
fun ForceUpdateAds.searchNative() = if (useMediationAds()) mediation.searchNative else  if (useAdsMod()) admob.searchNative else adsPlacementId.searchNative
