/*
 * Callback that receives a String and passes the fragment, the hash captured at construction, that
 * string and Boolean.TRUE to t.K0.
 */
package app.transactions.handlers;

import com.blockchain.android.ui.tx.TransactionsFragment;

import i0.s;
import i0.y.c.k;
import i0.y.c.m;

import kotlin.jvm.functions.Function1;

import m1.e0.t;

public final class TxHashCopyHandler extends m implements Function1 {
    public final TransactionsFragment fragment;
    public final String txHash;

    public TxHashCopyHandler(TransactionsFragment transactionsFragment, String str) {
        super(1);
        this.fragment = transactionsFragment;
        this.txHash = str;
    }

    @Override
    public Object f(Object obj) {
        String it = (String) obj;
        k.e(it, "it");
        t.K0(fragment, txHash, it, Boolean.TRUE);
        return s.a;
    }
}
