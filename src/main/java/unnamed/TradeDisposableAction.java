package unnamed;

import app.explorer.mobile.ui.block.detail.transactions.BlockTransactionsDataSource;
import app.explorer.mobile.ui.block.detail.transactions.BlockTransactionsDataSourceFactory;
import app.explorer.mobile.ui.block.detail.transactions.RetryCompleteAction;
import app.explorer.mobile.ui.block.detail.transactions.RetryErrorConsumer;
import app.explorer.mobile.ui.block.detail.transactions.RetryErrorLogger;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Variant 0 subscribes to the current source's retryAction, and variant 1 calls b on the current
 * source.
 */
public final class TradeDisposableAction extends Lambda implements Function0 {
    public final int variant;
    public final Object receiver;

    @Override
    public final Object invoke() {
        switch (this.variant) {
            default: {
                throw null;
            }
            case 0: {
                BlockTransactionsDataSource source = (BlockTransactionsDataSource)((BlockTransactionsDataSourceFactory)this.receiver).sourceLiveData.getValue();
                // Nothing can be retried until a source has been posted to sourceLiveData.
                if (source == null) return Unit.INSTANCE;
                p1.a.p.b.b retryAction = source.retryAction;
                // A null retryAction means there is nothing to re-run, so this returns without
                // subscribing.
                if (retryAction == null) return Unit.INSTANCE;
                p1.a.p.b.b observed = m1.e0.t.e(retryAction);
                RetryCompleteAction onComplete = RetryCompleteAction.INSTANCE;
                RetryErrorLogger onError = RetryErrorLogger.INSTANCE;
                // Completion goes to RetryCompleteAction, and errors are wrapped in
                // RetryErrorConsumer around RetryErrorLogger.
                p1.a.p.c.b disposable = observed.a(onComplete, new RetryErrorConsumer(onError));
                p1.a.p.c.a compositeDisposable = source.compositeDisposable;
                // The subscription handle is kept in the source's compositeDisposable instead of
                // being dropped.
                compositeDisposable.b(disposable);
                return Unit.INSTANCE;
            }
            case 1: 
        }
        Object object = (BlockTransactionsDataSource)((BlockTransactionsDataSourceFactory)this.receiver).sourceLiveData.getValue();
        if (object == null) return Unit.INSTANCE;
        ((m1.w.e)object).b();
        return Unit.INSTANCE;
    }

    public TradeDisposableAction(int n, Object object) {
        this.variant = n;
        this.receiver = object;
        super(0);
    }
}
