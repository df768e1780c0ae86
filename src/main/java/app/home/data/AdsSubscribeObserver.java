/*
 * On each i0.s value received, registers AdsLogObserver.INSTANCE on the home view model's
 * force-update-ads source, scoped to the fragment's view lifecycle owner.
 */
package app.home.data;

import m1.r.h0;

public final class AdsSubscribeObserver<T> implements h0<i0.s> {
    public AdsSubscribeObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void d(i0.s s) {
        this.fragment.getHomeViewModel().getForceUpdateAds().observe(this.fragment.getViewLifecycleOwner(), AdsLogObserver.INSTANCE);
    }

    public final HomeFragment fragment;
}
