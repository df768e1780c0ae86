/*
 * Observer that forwards each paged list it receives to the fragment's ethAddressAdapter via e,
 * skipping it while ethAddressAdapter is null.
 */
package app.search;

import com.blockchain.android.ui.search.SearchFragment;

import m1.r.h0;

public final class SearchPagedListObserverP implements h0 {
    public final SearchFragment fragment;

    @Override
    public void d(final Object pagedList) {
        if (fragment.ethAddressAdapter != null) {
            fragment.ethAddressAdapter.e((m1.w.y) pagedList);
        }
    }

    public SearchPagedListObserverP(final SearchFragment fragment) {
        this.fragment = fragment;
    }
}
