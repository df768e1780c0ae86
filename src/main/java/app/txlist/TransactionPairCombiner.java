/*
 * Builds a ZipTx from a HashMap and a List, in that argument order. TransactionZipper sends every
 * pair of results through the single shared instance.
 */
package app.txlist;

import transactions.bitcoin.ZipTx;

import i0.y.b.o;
import i0.y.c.j;
import i0.y.c.k;

import java.util.HashMap;
import java.util.List;

public final class TransactionPairCombiner extends j implements o {
    public static final TransactionPairCombiner instance = new TransactionPairCombiner();

    @Override
    public Object p(Object first, Object second) {
        // first must be the ticker HashMap and second the id list, or the casts throw
        // ClassCastException.
        HashMap hashMap = (HashMap) first;
        List list = (List) second;
        k.e(hashMap, "p1");
        k.e(list, "p2");
        return new ZipTx(hashMap, list);
    }

    public TransactionPairCombiner() {
        super(2, ZipTx.class, "<init>", "<init>(Ljava/util/HashMap;Ljava/util/List;)V", 0);
    }
}
