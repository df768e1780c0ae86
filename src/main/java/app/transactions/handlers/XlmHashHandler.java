/*
 * Callback that receives a RecordsItem and passes the fragment, the hash captured at construction,
 * the item's hash and Boolean.TRUE to t.K0.
 */
package app.transactions.handlers;

import com.blockchain.android.model.xlm.RecordsItem;
import com.blockchain.android.ui.tx.TransactionsFragment;

import i0.s;
import i0.y.c.k;
import i0.y.c.m;

import kotlin.jvm.functions.Function1;

import m1.e0.t;

public final class XlmHashHandler extends m implements Function1 {
    public final TransactionsFragment fragment;
    public final String txHash;

    public XlmHashHandler(TransactionsFragment transactionsFragment, String str) {
        super(1);
        this.fragment = transactionsFragment;
        this.txHash = str;
    }

    @Override
    public Object f(Object obj) {
        RecordsItem it = (RecordsItem) obj;
        k.e(it, "it");
        t.K0(fragment, txHash, it.getHash(), Boolean.TRUE);
        return s.a;
    }
}
