package app.explorer.core.util

import android.content.Context
import androidx.fragment.app.Fragment
import app.currency.store.CurrencyPreferences
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import m1.e0.t

/** Logs that this fragment's screen was shown, under the given name (t.j1). */
fun Fragment.logScreenView(screenName: String) = t.j1(this, screenName)

/**
 * Whether a screen whose preferences these are loads ads: only with a context, and only while the
 * app's remote "pro_ads" flag is on (t.v0).
 */
fun CurrencyPreferences.shouldShowAds(context: Context?): Boolean =
    t.v0(FirebaseRemoteConfig.getInstance(), context)
