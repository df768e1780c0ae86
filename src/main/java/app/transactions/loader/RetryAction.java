/*
 * Zero-argument action that looks up the TransactionPageSource in the factory's state holder each
 * time it runs; index 0 calls addDisposable on it, index 1 calls b, and a null source is skipped
 * in both cases.
 */
package app.transactions.loader;

import i0.s;

import app.paging.BasePagingSource;

public final class RetryAction extends i0.y.c.m implements i0.y.b.a {
    public final int index;
    public final Object factory;

    public RetryAction(int index, Object factory) {
        super(0);
        this.index = index;
        this.factory = factory;
    }

    @Override
    public final Object invoke() {
        // TransactionListing builds index 0 as retry and index 1 as refresh.
        int n = this.index;
        if (n != 0) {
            if (n != 1) {
                throw null;
            }
            m1.w.e dataSource = (TransactionPageSource)((TransactionDataSourceFactory)this.factory).state.h();
            if (dataSource != null) {
                dataSource.b();
            }
        } else {
            BasePagingSource pagingSource = (TransactionPageSource)((TransactionDataSourceFactory)this.factory).state.h();
            if (pagingSource != null) {
                pagingSource.addDisposable();
            }
        }
        return s.a;
    }
}
