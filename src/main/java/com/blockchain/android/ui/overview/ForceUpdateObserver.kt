/*
 * Reacts to each ad update by loading banner ads into the overview view model, then showing a
 * full-screen overview ad through the fragment's ad displayer when the t.v0 check passes.
 */
package com.blockchain.android.ui.overview

import androidx.lifecycle.Observer
import com.blockchain.android.model.ads.ForceUpdateAds
import com.blockchain.android.model.ads.overviewFull
import com.blockchain.android.model.ads.useMediationAds
import m1.e0.t

class ForceUpdateObserver(val model: OverviewViewModel, val fragment: OverViewFragment) : Observer<Any> {
    override fun onChanged(payload: Any?) {
        (payload as ForceUpdateAds?)?.run {
            model.loadBannerAds(fragment.requireContext(), this)

            if (t.v0(fragment.getOverviewViewModel().firebaseRemoteConfig, fragment.requireContext())) {
                fragment.adManager.show(
                    fragment.requireActivity(),
                    overviewFull(),
                    useMediationAds()
                )
            }
        }
    }
}
