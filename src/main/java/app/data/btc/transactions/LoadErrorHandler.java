/*
 * Handles a load failure for a BtcTransactionsDataSource by putting the source in a failed state.
 * Unless the error is a 404, it also stores a RetryRunnable that calls h again with the same two
 * callbacks this handler holds.
 */
package app.data.btc.transactions;

import i0.s;
import i0.y.c.m;

import kotlin.jvm.functions.Function1;

public final class LoadErrorHandler extends m implements Function1 {
    public final BtcTransactionsDataSource repository;
    public final m1.w.j.c errorCallback;
    public final m1.w.j.b initialCallback;

    public LoadErrorHandler(BtcTransactionsDataSource btcTransactionsDataSource, m1.w.j.c errorCallback, m1.w.j.b initialCallback) {
        super(1);
        this.repository = btcTransactionsDataSource;
        this.errorCallback = errorCallback;
        this.initialCallback = initialCallback;
    }

    @Override
    public Object f(Object obj) {
        Throwable th = (Throwable) obj;
        // Only a w1.j whose a field is 404 takes the else branch. Any other throwable, including a
        // w1.j carrying 500, gets its message as the failure text (possibly null) and a retry
        // action.
        if (!(th instanceof w1.j) || ((w1.j) th).a != 404) {
            BtcTransactionsDataSource btcTransactionsDataSource = this.repository;
            btcTransactionsDataSource.setFailedState(th.getMessage());
            btcTransactionsDataSource.setCompletionAction(new RetryRunnable(this));
        } else {
            // No completion action is set on this path, so a 404 leaves whatever action the source
            // already had.
            this.repository.setFailedState("Search was not found");
        }
        return s.a;
    }
}
