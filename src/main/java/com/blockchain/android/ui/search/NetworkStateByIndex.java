/*
 * Supplies the function SearchViewModel gives to Transformations.switchMap to take a listing's
 * networkState. FIRST serves the block search and SECOND the eth search, and both return the same
 * field.
 */
package com.blockchain.android.ui.search;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import app.paging.Listing;
import app.paging.NetworkState;

/**
 * Maps a search listing to its network state.
 */
enum NetworkStateByIndex implements Function<Listing<Object>, LiveData<NetworkState>> {
    FIRST(0),
    SECOND(1);

    private final int index;

    NetworkStateByIndex(int i) {
        index = i;
    }

    @Override
    public LiveData<NetworkState> apply(Listing<Object> listing) {
        int i = index;
        // Indexes 0 and 1 both return networkState. Any other index would reach throw null, which
        // raises a NullPointerException, but the two constants use only 0 and 1.
        if (i != 0) {
            if (i == 1) {
                return listing.networkState;
            }
            throw null;
        }
        return listing.networkState;
    }
}
