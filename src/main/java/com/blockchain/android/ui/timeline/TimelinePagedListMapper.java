/*
 * Switch-map function that exposes a timeline listing's pagedList, so timelinePagedList follows
 * the newest listing built on refresh.
 */
package com.blockchain.android.ui.timeline;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import m1.w.y;

import app.paging.Listing;
import app.search.paging.SearchItem;

enum TimelinePagedListMapper implements Function<Listing<SearchItem>, LiveData<y<SearchItem>>> {
    INSTANCE;

    @Override
    public LiveData<y<SearchItem>> apply(Listing<SearchItem> listing) {
        return listing.pagedList;
    }
}
