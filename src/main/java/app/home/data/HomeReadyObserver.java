/*
 * On each Unit value, registers a new ForceUpdateAdsObserver linked to this observer on the view
 * model's force-update-ads source, scoped to the fragment's view lifecycle owner.
 */
package app.home.data;

import m1.r.h0;

public final class HomeReadyObserver<T> implements h0<kotlin.Unit> {
    public HomeReadyObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void d(kotlin.Unit s) {
        this.fragment.getHomeViewModel().getForceUpdateAds().observe(this.fragment.getViewLifecycleOwner(), new ForceUpdateAdsObserver<>(this));
    }

    public final HomeFragment fragment;
}
