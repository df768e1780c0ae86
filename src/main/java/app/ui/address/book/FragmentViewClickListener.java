/*
 * Passes a loaded ad view to the WalletAddressesFragment's adsAdapter, which is read at callback
 * time, and drops the view when that adapter is null. Failed loads are ignored and their message
 * discarded.
 */
package app.ui.address.book;

import android.view.View;

import app.ads.AdLoadListener;
import app.ads.AdsAdapter;

import i0.y.c.k;

public final class FragmentViewClickListener implements AdLoadListener {
    public final WalletAddressesFragment fragment;

    public FragmentViewClickListener(WalletAddressesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdLoaded(View view) {
        k.e(view, "view");
        AdsAdapter adsAdapter = fragment.adsAdapter;
        if (adsAdapter != null) {
            adsAdapter.showAd(view);
        }
    }

    @Override
    public void onAdFailed(String message) {
    }
}
