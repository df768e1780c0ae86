/*
 * Forwards each NetworkState it receives to the fragment's balanceAdapter through setNetworkState,
 * and does nothing while that adapter is null.
 */
package app.home.data;

import m1.r.h0;

import app.paging.NetworkState;
import app.ui.ads.PercentPagedListAdapter;

public final class ChartDataObserver<T> implements h0<NetworkState> {
    public ChartDataObserver(HomeFragment home) {
        this.home = home;
    }

    @Override
    public void d(NetworkState networkState) {
        PercentPagedListAdapter adapter = this.home.balanceAdapter;
        if (adapter != null) {
            adapter.setNetworkState(networkState);
        }

    }

    public final HomeFragment home;
}
