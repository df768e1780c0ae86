package unnamed;

import app.eth.blocks.paging.BlockDataSourceFactory;
import app.eth.blocks.paging.EmptyAction;
import app.eth.blocks.paging.ErrorConsumer;
import app.eth.blocks.paging.EthBlockDataSource;
import app.eth.blocks.paging.LogErrorFunction;

import kotlin.Unit;

/**
 * Actions on the current EthBlockDataSource of a factory: id 0 runs its stored retry, id 1 calls
 * b() on it. No source yet makes either a no-op.
 */
public final class EthSourceAction extends i0.y.c.m implements i0.y.b.a {
    public final int id;
    public final Object target;

    public EthSourceAction(int i, Object o) {
        super(0);
        id = i;
        target = o;
    }

    @Override
    public final Object invoke() {
        EthBlockDataSource source = ((BlockDataSourceFactory) target).sourceLiveData.h();
        if (id == 0) {
            if (source != null && source.retryAction != null) {
                p1.a.p.c.b subscription = m1.e0.t.e(source.retryAction).a(EmptyAction.INSTANCE, new ErrorConsumer(LogErrorFunction.INSTANCE));
                source.compositeDisposable.b(subscription);
            }
            return Unit.INSTANCE;
        }
        if (id != 1) {
            throw null;
        }
        if (source != null) {
            source.b();
        }
        return Unit.INSTANCE;
    }
}
