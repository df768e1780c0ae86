/*
 * Observer that hands each delivered paged list to the fragment's headerAdapter; the String
 * constructor argument is not kept.
 */
package app.transactions.handlers;

import com.blockchain.android.ui.tx.TransactionsFragment;

import m1.r.h0;
import m1.w.d0;
import m1.w.y;

public final class PagedNetworkObserver implements h0 {
    public final TransactionsFragment fragment;

    public PagedNetworkObserver(TransactionsFragment transactionsFragment, String str) {
        this.fragment = transactionsFragment;
    }

    @Override
    public void d(Object obj) {
        y list = (y) obj;
        // Read on every delivery, so an adapter set later still gets later lists; while it is null
        // the list is dropped.
        d0 headerAdapter = fragment.headerAdapter;

        if (headerAdapter != null) {
            d0 adapter = headerAdapter;
            adapter.e(list);
        }
    }
}
