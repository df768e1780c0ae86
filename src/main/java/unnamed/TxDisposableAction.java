/*
 * Runs against a BlockDataSourceFactory and acts on the BlockDataSource in its sourceLiveData.
 * Variant 0 takes the source's disposable field, passes it through m1.e0.t.e and calls a with
 * EmptyAction and an ErrorConsumer around ErrorLoggingFunction. It adds the result to the source's
 * compositeDisposable. Variant 1 casts the source to m1.w.e and calls b. Both return i0.s.a early
 * when no source is set.
 */
package unnamed;

import app.bitcoin.blocks.BlockDataSource;
import app.bitcoin.blocks.BlockDataSourceFactory;
import app.bitcoin.blocks.EmptyAction;
import app.bitcoin.blocks.ErrorConsumer;
import app.bitcoin.blocks.ErrorLoggingFunction;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TxDisposableAction extends Lambda implements i0.y.b.a {
    public final int variant;
    public final Object receiver;

    @Override
    public final Object invoke() {
        switch (this.variant) {
            default: {
                throw null;
            }
            case 0: {
                BlockDataSource it = (BlockDataSource)((BlockDataSourceFactory)this.receiver).sourceLiveData.getValue();
                if (it == null) return i0.s.a;
                // The value comes from the source's disposable field, under the local name
                // retryAction. If it is null, the call ends without adding anything.
                p1.a.p.b.b retryAction = it.disposable;
                if (retryAction == null) return i0.s.a;
                // The value from e is what a is called on, not the field's value itself.
                p1.a.p.b.b observed = m1.e0.t.e(retryAction);
                EmptyAction onNext = EmptyAction.INSTANCE;
                ErrorLoggingFunction onError = ErrorLoggingFunction.INSTANCE;
                // Errors reach ErrorLoggingFunction only through the ErrorConsumer wrapper. The
                // other handler is EmptyAction.
                p1.a.p.c.b disposable = observed.a(onNext, new ErrorConsumer(onError));
                // The value returned by a is handed to b on this source's compositeDisposable, and
                // this action keeps no reference to it.
                p1.a.p.c.a compositeDisposable = it.compositeDisposable;
                compositeDisposable.b(disposable);
                return i0.s.a;
            }
            case 1: 
        }
        Object object = (BlockDataSource)((BlockDataSourceFactory)this.receiver).sourceLiveData.getValue();
        if (object == null) return i0.s.a;
        ((m1.w.e)object).b();
        return i0.s.a;
    }

    public TxDisposableAction(int n, Object object) {
        super(0);
        this.variant = n;
        this.receiver = object;
    }
}
