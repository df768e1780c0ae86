package com.blockchain.android.ui.search;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import app.paging.Listing;
import app.pagination.config.TxItem;

/**
 * Maps a transaction search listing to its paged list.
 */
enum PagedListMapper implements Function<Listing<TxItem>, LiveData<PagedList<TxItem>>> {
    /**
     * One stateless instance serves every switchMap over transaction listings.
     */
    INSTANCE;

    @Override
    public LiveData<PagedList<TxItem>> apply(Listing<TxItem> listing) {
        return listing.pagedList;
    }

}
