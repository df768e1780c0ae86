package unnamed;

import app.bitcoin.blocks.BlockDataSource;
import app.bitcoin.blocks.BlockDataSourceFactory;
import app.bitcoin.blocks.EmptyAction;
import app.market.candles.ErrorLogFunction;
import app.bitcoin.blocks.ErrorConsumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Actions on the current BlockDataSource of a BlockDataSourceFactory. Id 0 subscribes to the
 * source's disposable and id 1 calls b() on the source.
 */
public final class DisposableAction extends Lambda implements Function0 {
    // Selects the action run by this instance.
    public final int id;
    public final Object target;

    @Override
    public final Object invoke() {
        int id = this.id;
        if (id != 0) {
            if (id != 1) {
                throw null;
            }
            m1.w.e dataSource = (BlockDataSource) ((BlockDataSourceFactory) target).sourceLiveData.h();
            if (dataSource != null) {
                dataSource.b();
            }
            return Unit.INSTANCE;
        }
        // Runs only when both the source and its disposable are non-null. Errors go to
        // ErrorLogFunction wrapped in an ErrorConsumer, and the resulting subscription is passed
        // to compositeDisposable.
        BlockDataSource source = ((BlockDataSourceFactory) target).sourceLiveData.h();
        if (source != null) {
            p1.a.p.b.b disposable = source.disposable;
            if (disposable != null) {
                p1.a.p.b.b scheduled = m1.e0.t.e(disposable);
                EmptyAction emptyAction = EmptyAction.INSTANCE;
                ErrorLogFunction errorLogFunction = ErrorLogFunction.INSTANCE;
                p1.a.p.c.b subscription = scheduled.a(emptyAction, new ErrorConsumer(errorLogFunction));
                p1.a.p.c.a compositeDisposable = source.compositeDisposable;
                compositeDisposable.b(subscription);
            }
        }
        return Unit.INSTANCE;
    }

    public DisposableAction(int i, Object o) {
        super(0);
        id = i;
        target = o;
    }
}
