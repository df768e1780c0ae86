/*
 * Runs against a BlockDataSourceFactory and acts on the EthBlockDataSource in its sourceLiveData.
 * Variant 0 takes the source's retryAction, passes it through m1.e0.t.e and calls a on the result
 * with completion and error handlers. The returned value goes into the source's
 * compositeDisposable. Variant 1 casts the source to m1.w.e and calls b. Both stop early when
 * there is no source.
 */
package unnamed;

import app.eth.blocks.paging.EthBlockDataSource;
import app.eth.blocks.paging.BlockDataSourceFactory;
import app.eth.blocks.paging.EmptyAction;
import app.eth.blocks.paging.ErrorConsumer;
import app.eth.blocks.paging.LogErrorFunction;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TradeDisposableAction extends Lambda implements i0.y.b.a {
    public final int variant;
    public final Object receiver;

    @Override
    public final Object invoke() {
        switch (this.variant) {
            default: {
                throw null;
            }
            case 0: {
                EthBlockDataSource source = (EthBlockDataSource)((BlockDataSourceFactory)this.receiver).sourceLiveData.getValue();
                // An empty LiveData ends the call before retryAction is read.
                if (source == null) return Unit.INSTANCE;
                p1.a.p.b.b retryAction = source.retryAction;
                // A null retryAction ends the call without calling e or a, so nothing is added to
                // compositeDisposable.
                if (retryAction == null) return Unit.INSTANCE;
                // The value from e, not retryAction itself, is the one that a is called on.
                p1.a.p.b.b observed = m1.e0.t.e(retryAction);
                EmptyAction onComplete = EmptyAction.INSTANCE;
                LogErrorFunction onError = LogErrorFunction.INSTANCE;
                // Completion goes to EmptyAction, and errors are wrapped in
                // ErrorConsumer around LogErrorFunction.
                p1.a.p.c.b disposable = observed.a(onComplete, new ErrorConsumer(onError));
                // The value returned by a is passed to b on the source's compositeDisposable
                // field. This action keeps no reference to it.
                p1.a.p.c.a compositeDisposable = source.compositeDisposable;
                compositeDisposable.b(disposable);
                return Unit.INSTANCE;
            }
            case 1: 
        }
        Object object = (EthBlockDataSource)((BlockDataSourceFactory)this.receiver).sourceLiveData.getValue();
        if (object == null) return Unit.INSTANCE;
        ((m1.w.e)object).b();
        return Unit.INSTANCE;
    }

    public TradeDisposableAction(int n, Object object) {
        super(0);
        this.variant = n;
        this.receiver = object;
    }
}
