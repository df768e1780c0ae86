/*
 * Observer that casts each incoming value to NetworkState and sets it on the fragment's
 * blockAdapter; while blockAdapter is null the state is dropped, not queued.
 */
package app.search;

import com.blockchain.android.ui.search.SearchFragment;

import app.paging.NetworkState;

import m1.r.h0;

public final class SearchStateObserverN implements h0 {
    public final SearchFragment fragment;

    @Override
    public void d(final Object state) {
        NetworkState networkState = (NetworkState) state;
        if (fragment.blockAdapter != null) {
            fragment.blockAdapter.setNetworkState(networkState);
        }
    }

    public SearchStateObserverN(final SearchFragment fragment) {
        this.fragment = fragment;
    }

}
