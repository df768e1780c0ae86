/*
 * Supplies the function SearchViewModel gives to Transformations.switchMap to take a listing's
 * pagedList. FIRST serves the block search and SECOND the eth search, with identical results.
 */
package com.blockchain.android.ui.search;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import m1.w.y;

import app.paging.Listing;

/**
 * Maps a search listing to its paged list.
 *
 * See {@link SearchViewModel}
 */
enum PagedListByIndex implements Function<Listing<Object>, LiveData<y<Object>>> {
    FIRST(0),
    SECOND(1);


    private final int index;

    PagedListByIndex(int i) {
        index = i;
    }

    @Override
    public LiveData<y<Object>> apply(Listing<Object> listing) {
        int i = index;
        if (i != 0) {
            if (i == 1) {
                return listing.pagedList;
            }
            // Only indexes 0 and 1 return. Any other index would throw a NullPointerException,
            // which neither constant can reach.
            throw null;
        }
        return listing.pagedList;
    }
}
