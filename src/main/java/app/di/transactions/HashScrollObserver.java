/*
 * Highlights the transaction with the received hash in the fragment's list. When the adapter can
 * locate that hash, it also smoothly scrolls the recycler view to its position.
 */
package app.di.transactions;

import androidx.recyclerview.widget.RecyclerView;

import com.alrozo.wallet.ui.tx.TransactionWalletFragment;

import app.di.ViewIds;
import app.wallet.ui.transactions.adapter.list.TransactionListAdapter;

import i0.y.c.k;

import m1.r.h0;

import org.bitcoinj.core.Sha256Hash;

public final class HashScrollObserver<T> implements h0 {
    public final TransactionWalletFragment fragment;

    public HashScrollObserver(TransactionWalletFragment transactionWalletFragment) {
        this.fragment = transactionWalletFragment;
    }

    @Override
    public void d(Object o) {
        Sha256Hash sha256Hash = (Sha256Hash) o;

        TransactionListAdapter transactionListAdapter = this.fragment.transactionsAdapter;
        k.d(sha256Hash, "it");
        transactionListAdapter.highlight(sha256Hash);
        int findPosition = this.fragment.transactionsAdapter.findPosition(sha256Hash);
        // findPosition gives -1 when the hash is not in the list; in that case only the highlight
        // is set and no scroll happens.
        if (findPosition != -1) {
            ((RecyclerView) this.fragment.findViewCached(ViewIds.recyclerView)).smoothScrollToPosition(findPosition);
        }
    }
}
