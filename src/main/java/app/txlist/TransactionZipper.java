package app.txlist;

import i0.y.b.o;

public final class TransactionZipper implements p1.a.p.e.b {
    // The passed function is not kept; zipping always goes through the shared combiner.
    public TransactionZipper(o function) {}

    /**
     * Arguments must arrive as the ticker map first, the mempool list second.
     */
    @Override
    public final Object a(Object first, Object second) {
        return TransactionPairCombiner.instance.p(first, second);
    }
}
