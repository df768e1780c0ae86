/*
 * Singleton two-argument function that builds a BtcTransactionDataSource.ZipTx from a HashMap and
 * a List; ZipTxBiFunction sends every zipped pair to INSTANCE.p.
 */
package transactions.bitcoin;

import i0.y.b.o;
import i0.y.c.j;
import i0.y.c.k;

import java.util.HashMap;
import java.util.List;

public final class ZipTxFactory extends j implements o {
    public static final ZipTxFactory INSTANCE = new ZipTxFactory();

    public ZipTxFactory() {
        super(2, BtcTransactionDataSource.ZipTx.class, "<init>", "<init>(Ljava/util/HashMap;Ljava/util/List;)V", 0);
    }

    @Override
    public Object p(Object first, Object second) {
        // The arguments are cast unchecked, so a source emitting another type fails here with
        // ClassCastException.
        HashMap map = (HashMap) first;
        List list = (List) second;
        k.e(map, "p1");
        k.e(list, "p2");
        return new BtcTransactionDataSource.ZipTx(map, list);
    }
}
