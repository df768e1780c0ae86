/*
 * Observer that casts each incoming value to NetworkState and sets it on the fragment's txAdapter;
 * while txAdapter is null the state is dropped, not queued.
 */
package app.search;

import com.blockchain.android.ui.search.SearchFragment;

import app.paging.NetworkState;

import m1.r.h0;

public final class SearchStateObserverS implements h0 {
    public final SearchFragment fragment;

    @Override
    public void d(final Object state) {
        NetworkState networkState = (NetworkState) state;
        if (fragment.txAdapter != null) {
            fragment.txAdapter.setNetworkState(networkState);
        }
    }

    public SearchStateObserverS(final SearchFragment fragment) {
        this.fragment = fragment;
    }

}
