package transactions.bitcoin;

import i0.y.b.o;

/**
 * Zip step: the ticker result comes first, the mempool ids second.
 */
public final class ZipTxBiFunction implements p1.a.p.e.b {
    public ZipTxBiFunction(o function) {
    }

    // The given function is not kept; zipping always goes through the shared factory.
    @Override
    public final Object a(Object t1, Object t2) {
        return ZipTxFactory.INSTANCE.p(t1, t2);
    }
}
