/*
 * Observer that forwards each paged list it receives to the fragment's blockEthAdapter via e,
 * skipping it while blockEthAdapter is null.
 */
package app.search;

import com.blockchain.android.ui.search.SearchFragment;

import m1.r.h0;

public final class SearchPagedListObserverQ implements h0 {
    public final SearchFragment fragment;

    @Override
    public void d(final Object pagedList) {
        if (fragment.blockEthAdapter != null) {
            fragment.blockEthAdapter.e((m1.w.y) pagedList);
        }
    }

    public SearchPagedListObserverQ(final SearchFragment fragment) {
        this.fragment = fragment;
    }
}
