package com.blockchain.android.ui.timeline;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import app.paging.Listing;
import app.search.paging.SearchItem;

/**
 * Stateless single instance that exposes the current timeline listing's paged list through
 * switchMap.
 */
enum TimelinePagedListMapper implements Function<Listing<SearchItem>, LiveData<PagedList<SearchItem>>> {
    INSTANCE;

    @Override
    public LiveData<PagedList<SearchItem>> apply(Listing<SearchItem> listing) {
        return listing.pagedList;
    }
}
