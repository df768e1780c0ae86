/*
 * Runs against a TransactionDataSourceFactory and acts on the TransactionPageDataSource currently
 * held in its sourceLiveData. Variant 0 calls addDisposable on it and variant 1 calls b on it.
 * When the LiveData holds no source, both variants return i0.s.a and do nothing else.
 */
package unnamed;

import app.paging.BasePagingSource;
import app.transactions.paging2.TransactionDataSourceFactory;
import app.transactions.paging2.TransactionPageDataSource;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClearPresenterAction extends Lambda implements i0.y.b.a {
    public final int variant;
    public final Object receiver;

    @Override
    public final Object invoke() {
        Object object;
        switch (this.variant) {
            default: {
                throw null;
            }
            case 0: {
                object = this.receiver;
                // The cast to BasePagingSource requires the current source to be a
                // BasePagingSource subtype, or it throws ClassCastException.
                object = (BasePagingSource)((TransactionPageDataSource)((TransactionDataSourceFactory)object).sourceLiveData.getValue());
                // A factory whose LiveData is still empty yields null here, and the call ends
                // early.
                if (object == null) return i0.s.a;
                ((BasePagingSource)object).addDisposable();
                return i0.s.a;
            }
            case 1: 
        }
        object = this.receiver;
        // Variant 1 casts the same source to m1.w.e instead, so the source type must also be
        // assignable to m1.w.e.
        object = (TransactionPageDataSource)((TransactionDataSourceFactory)object).sourceLiveData.getValue();
        if (object == null) return i0.s.a;
        ((m1.w.e)object).b();
        return i0.s.a;
    }

    public ClearPresenterAction(int n, Object object) {
        super(0);
        this.variant = n;
        this.receiver = object;
    }
}
