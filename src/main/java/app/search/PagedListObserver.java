/*
 * Hands each value given to d, cast to y, to the fragment's blockTxEthAdapter through e.
 */
package app.search;

import com.blockchain.android.ui.search.SearchFragment;

import m1.r.h0;
import m1.w.d0;
import m1.w.y;

public final class PagedListObserver implements h0 {
    public final SearchFragment fragment;

    public PagedListObserver(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    @Override
    public final void d(Object obj) {
        y pagedList = (y) obj;
        d0 adapter = this.fragment.blockTxEthAdapter;
        // When the adapter is null the value is ignored, and nothing keeps it for later.
        if (adapter != null) {
            adapter.e(pagedList);
        }
    }
}
