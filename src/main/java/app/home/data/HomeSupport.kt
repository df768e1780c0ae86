package app.home.data

import android.content.Context
import app.di.Event
import app.ui.ads.BaseToolbarFragment
import app.util.ApiResult
import com.blockchain.android.model.coinbase.CoinbaseStatsData
import com.blockchain.android.model.coinbase.CoinbaseStatsResponse
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import m1.e0.t

/**
 * The stats rows a loaded stats result carries: the one entry of a successful response (none
 * when it has no data), or null after a failed load.
 */
val Event<ApiResult<CoinbaseStatsResponse>>.data: List<CoinbaseStatsData>?
    get() = (peekContent() as? ApiResult.Success<CoinbaseStatsResponse>)?.value?.let { response -> listOfNotNull(response.data) }

/** Whether the home screen may show ads: with a context, and while the remote ads flag is on. */
fun canShowAds(adsConfig: FirebaseRemoteConfig, context: Context?): Boolean =
    t.v0(adsConfig, context)

/** Logs that the user reached the named screen, on the fragment's analytics. */
fun BaseToolbarFragment.logTouchOther(screenName: String) {
    t.k1(analytics, screenName)
}
