package unnamed;

import app.bitcoin.blocks.EmptyAction;
import app.bitcoin.blocks.ErrorConsumer;
import app.bitcoin.blocks.ErrorLoggingFunction;
import app.explorer.core.ui.chain.blocks.bch.BchBlockDataSource;
import app.explorer.core.ui.chain.blocks.bch.BchBlockDataSourceFactory;


/**
 * Actions on the current BchBlockDataSource of a factory: id 0 runs its stored retry, id 1 calls
 * b() on it. No source yet makes either a no-op.
 */
public final class BchSourceAction extends i0.y.c.m implements i0.y.b.a {
    public final int id;
    public final Object target;

    public BchSourceAction(int i, Object o) {
        super(0);
        id = i;
        target = o;
    }

    @Override
    public final Object invoke() {
        BchBlockDataSource source = ((BchBlockDataSourceFactory) target).sourceLiveData.h();
        if (id == 0) {
            if (source != null && source.disposable != null) {
                p1.a.p.c.b subscription = m1.e0.t.e(source.disposable).a(EmptyAction.INSTANCE, new ErrorConsumer(ErrorLoggingFunction.INSTANCE));
                source.compositeDisposable.b(subscription);
            }
            return i0.s.a;
        }
        if (id != 1) {
            throw null;
        }
        if (source != null) {
            source.b();
        }
        return i0.s.a;
    }
}
