/*
 * Switch-map function that exposes a timeline listing's networkState, so timelineNetworkState
 * moves to each new listing a refresh creates.
 */
package com.blockchain.android.ui.timeline;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import app.paging.Listing;
import app.paging.NetworkState;
import app.search.paging.SearchItem;

enum TimelineNetworkStateMapper implements Function<Listing<SearchItem>, LiveData<NetworkState>> {
    INSTANCE;

    @Override
    public LiveData<NetworkState> apply(Listing<SearchItem> listing) {
        return listing.networkState;
    }

}
