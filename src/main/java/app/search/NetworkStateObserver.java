/*
 * Passes each NetworkState given to d on to the search fragment's blockTxEthAdapter through
 * setNetworkState.
 */
package app.search;

import com.blockchain.android.ui.search.SearchFragment;

import app.adapter.BlockTxEthAdapter;
import app.paging.NetworkState;

import m1.r.h0;

public final class NetworkStateObserver implements h0 {
    public final SearchFragment fragment;

    public NetworkStateObserver(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    @Override
    public final void d(Object obj) {
        NetworkState networkState = (NetworkState) obj;
        BlockTxEthAdapter adapter = this.fragment.blockTxEthAdapter;
        // The adapter field is read on every call. While it is null, updates are dropped rather
        // than kept.
        if (adapter != null) {
            adapter.setNetworkState(networkState);
        }
    }
}
