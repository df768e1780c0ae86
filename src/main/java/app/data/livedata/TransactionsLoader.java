/*
 * Filters a wallet's transactions down to those recorded in at least one block and posts the
 * result to a TransactionsLiveData. p builds a fresh loader through b, keeping the same wallet and
 * live data, and then runs u. u finishes in one pass and never suspends.
 */
package app.data.livedata;

import app.di.AppConstants;

import i0.w.i.a;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.bitcoinj.core.Sha256Hash;
import org.bitcoinj.core.Transaction;
import org.bitcoinj.wallet.Wallet;

@i0.w.j.a.e(
    c = "com.blockchain.android.data.TransactionsLiveData$loadTransactions$1$1",
    f = "TransactionsLiveData.kt",
    l = {},
    m = "invokeSuspend"
)
public final class TransactionsLoader extends i0.w.j.a.h implements i0.y.b.o {
    public final Wallet wallet;
    public final TransactionsLiveData transactionsLiveData;

    public TransactionsLoader(Wallet wallet, i0.w.d_2 completion, TransactionsLiveData transactionsLiveData) {
        super(2, completion);
        this.wallet = wallet;
        this.transactionsLiveData = transactionsLiveData;
    }

    @Override
    public final Object u(Object result) {
        a suspended = a.COROUTINE_SUSPENDED;
        p1.a.p.i.a.a3(result);
        v1.b.a.o.c(AppConstants.CONTEXT);
        // Passing false leaves dead transactions out of the set.
        Set<Transaction> transactions = wallet.getTransactions(false);
        Set<Transaction> txs = new HashSet<>(transactions.size());
        for (Transaction tx : transactions) {
            Map<Sha256Hash, Integer> appearsInHashes = tx.getAppearsInHashes();
            // A transaction with a null or empty map has not been seen in any block, such as one
            // that is still pending, and is dropped.
            if (appearsInHashes != null && !appearsInHashes.isEmpty()) {
                txs.add(tx);
            }
        }
        // postValue is used because u runs off the main thread. The posted set may be empty.
        transactionsLiveData.postValue(txs);
        return i0.s.a;
    }

    @Override
    public final i0.w.d_2<i0.s> b(Object value, i0.w.d_2<?> completion) {
        return (i0.w.d_2<i0.s>) (i0.w.d_2) new TransactionsLoader(
            wallet,
            completion,
            transactionsLiveData
        );
    }

    @Override
    public final Object p(Object scope, Object completion) {
        return ((TransactionsLoader) b(scope, (i0.w.d_2<?>) completion)).u(i0.s.a);
    }

}
