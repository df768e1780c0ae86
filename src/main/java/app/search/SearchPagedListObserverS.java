/*
 * Observer that forwards each paged list it receives to the fragment's txAdapter via e, skipping
 * the update while txAdapter is null.
 */
package app.search;

import com.blockchain.android.ui.search.SearchFragment;

import m1.r.h0;

public final class SearchPagedListObserverS implements h0 {
    public final SearchFragment fragment;

    @Override
    public void d(final Object pagedList) {
        if (fragment.txAdapter != null) {
            fragment.txAdapter.e((m1.w.y) pagedList);
        }
    }

    public SearchPagedListObserverS(final SearchFragment fragment) {
        this.fragment = fragment;
    }
}
