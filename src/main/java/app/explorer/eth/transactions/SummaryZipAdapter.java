/*
 * Forwards its three arguments, in order, to SummaryZipper.INSTANCE to build an EthAddressZip; the
 * constructor stores nothing.
 */
package app.explorer.eth.transactions;

import i0.y.b.p;

public final class SummaryZipAdapter implements p1.a.p.e.e {
    public SummaryZipAdapter(p function) {
    }

    @Override
    public final Object a(Object p1, Object p2, Object p3) {
        return SummaryZipper.INSTANCE.e(p1, p2, p3);
    }
}
