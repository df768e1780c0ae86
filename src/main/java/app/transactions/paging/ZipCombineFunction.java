package app.transactions.paging;

import i0.y.b.o;

/**
 * Two-argument function that passes both values to the shared ZipDetailCombiner instance, whatever
 * combiner its constructor receives.
 */
public final class ZipCombineFunction implements p1.a.p.e.b {
    public ZipCombineFunction(o combiner) {
    }

    @Override
    public final Object a(Object first, Object second) {
        return BchTxDataSource.ZipDetailCombiner.instance.p(first, second);
    }
}
