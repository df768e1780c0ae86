/*
 * Switch-map function that exposes the networkState of a transaction listing, so txNetworkState
 * follows whichever listing requestTx last produced.
 */
package com.blockchain.android.ui.search;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import app.paging.Listing;
import app.paging.NetworkState;
import app.pagination.config.TxDetailDataSource.TxItem;

enum NetworkStateMapper implements Function<Listing<TxItem>, LiveData<NetworkState>> {
    INSTANCE;


    @Override
    public LiveData<NetworkState> apply(Listing<TxItem> listing) {
        return listing.networkState;
    }
}
