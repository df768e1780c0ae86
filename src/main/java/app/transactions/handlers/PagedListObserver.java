/*
 * Observer that hands each delivered paged list to the fragment's simpleAdapter; the String
 * constructor argument is not kept.
 */
package app.transactions.handlers;

import com.blockchain.android.ui.tx.TransactionsFragment;

import m1.r.h0;
import m1.w.d0;
import m1.w.y;

public final class PagedListObserver implements h0 {
    public final TransactionsFragment fragment;

    public PagedListObserver(TransactionsFragment transactionsFragment, String str) {
        this.fragment = transactionsFragment;
    }

    @Override
    public void d(Object obj) {
        y list = (y) obj;
        // The field is read on every delivery, so an adapter set after registration still gets
        // later lists; while it is null the list is dropped.
        d0 currencyAdapter = fragment.simpleAdapter;

        if (currencyAdapter != null) {
            d0 adapter = currencyAdapter;
            adapter.e(list);
        }
    }
}
