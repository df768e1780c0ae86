/*
 * Switch-map function typed for TxItem listings, so txPagedList keeps its element type instead of
 * falling back to Object like the block and eth streams.
 */
package com.blockchain.android.ui.search;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import m1.w.y;

import app.paging.Listing;
import app.pagination.config.TxDetailDataSource.TxItem;

/**
 * Maps a transaction search listing to its paged list.
 */
enum PagedListMapper implements Function<Listing<TxItem>, LiveData<y<TxItem>>> {
    INSTANCE;

    @Override
    public LiveData<y<TxItem>> apply(Listing<TxItem> listing) {
        return listing.pagedList;
    }

}
