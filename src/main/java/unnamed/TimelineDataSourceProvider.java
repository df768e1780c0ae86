package unnamed;

import app.bitcoin.blocks.EmptyAction;
import app.bitcoin.blocks.ErrorConsumer;
import app.bitcoin.blocks.ErrorLoggingFunction;
import app.search.paging.CoinSearchDataSource;
import app.search.paging.CoinSearchDataSourceFactory;

import kotlin.jvm.internal.Lambda;

/**
 * The timeline listing's retry (variant 0) and refresh (variant 1). Retry subscribes to the current
 * CoinSearchDataSource's stored retry action; refresh invalidates that source, so the factory
 * builds a new one.
 */
public final class TimelineDataSourceProvider extends Lambda<i0.s> implements i0.y.b.a<i0.s> {
    public final int variant;
    public final CoinSearchDataSourceFactory factory;

    public TimelineDataSourceProvider(int variant, CoinSearchDataSourceFactory factory) {
        super(0);
        this.variant = variant;
        this.factory = factory;
    }

    @Override
    public final i0.s invoke() {
        // No source has been posted to sourceLiveData yet, so there is nothing to retry or refresh.
        CoinSearchDataSource source = this.factory.sourceLiveData.getValue();
        if (source == null) {
            return i0.s.a;
        }
        switch (this.variant) {
            case 0: {
                p1.a.p.b.b retryAction = source.currentDisposable;
                // No failed load has left a retry action, so nothing is run again.
                if (retryAction == null) {
                    return i0.s.a;
                }
                p1.a.p.c.b disposable = m1.e0.t.e(retryAction)
                        .a(EmptyAction.INSTANCE, new ErrorConsumer(ErrorLoggingFunction.INSTANCE));
                source.compositeDisposable.b(disposable);
                return i0.s.a;
            }
            case 1: {
                ((m1.w.e) source).b();
                return i0.s.a;
            }
            default:
                throw null;
        }
    }
}
