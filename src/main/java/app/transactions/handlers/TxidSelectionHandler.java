/*
 * Callback that receives a TransactionsResponse and passes the fragment, the hash captured at
 * construction, the response's txid and Boolean.TRUE to t.K0; the txid may be whatever getTxid
 * returns.
 */
package app.transactions.handlers;

import com.blockchain.android.model.blockchain.tx.TransactionsResponse;
import com.blockchain.android.ui.tx.TransactionsFragment;

import i0.s;
import i0.y.c.k;
import i0.y.c.m;

import kotlin.jvm.functions.Function1;

import m1.e0.t;

public final class TxidSelectionHandler extends m implements Function1 {
    public final TransactionsFragment fragment;
    public final String txHash;

    public TxidSelectionHandler(TransactionsFragment transactionsFragment, String str) {
        super(1);
        this.fragment = transactionsFragment;
        this.txHash = str;
    }

    @Override
    public Object f(Object obj) {
        TransactionsResponse it = (TransactionsResponse) obj;
        k.e(it, "it");
        t.K0(fragment, txHash, it.getTxid(), Boolean.TRUE);
        return s.a;
    }
}
