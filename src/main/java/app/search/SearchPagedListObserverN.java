/*
 * Observer that forwards each paged list it receives to the fragment's blockAdapter via e,
 * skipping the update while blockAdapter is null.
 */
package app.search;

import com.blockchain.android.ui.search.SearchFragment;

import m1.r.h0;

public final class SearchPagedListObserverN implements h0 {
    public final SearchFragment fragment;

    @Override
    public void d(final Object pagedList) {
        if (fragment.blockAdapter != null) {
            fragment.blockAdapter.e((m1.w.y) pagedList);
        }
    }

    public SearchPagedListObserverN(final SearchFragment fragment) {
        this.fragment = fragment;
    }

}
