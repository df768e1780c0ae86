/*
 * When f receives a result list, it clears the data source's completion action and marks the
 * source successful, and only then passes the list to listCallback.
 */
package app.data.btc.transactions;

import i0.s;
import i0.y.c.m;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class InitialLoadCallbackHandler extends m implements Function1 {
    public final BtcTransactionsDataSource repository;
    public final m1.w.j.b listCallback;

    public InitialLoadCallbackHandler(BtcTransactionsDataSource btcTransactionsDataSource, m1.w.j.b callback) {
        super(1);
        this.repository = btcTransactionsDataSource;
        this.listCallback = callback;
    }

    @Override
    public Object f(Object obj) {
        List list = (List) obj;
        // Setting the completion action to null drops any RetryRunnable that LoadErrorHandler
        // stored after an earlier failure on this source.
        this.repository.setCompletionAction(null);
        this.repository.setSuccessState();
        m1.w.j.a loadCallback = this.listCallback;
        loadCallback.a(list);
        return s.a;
    }
}
