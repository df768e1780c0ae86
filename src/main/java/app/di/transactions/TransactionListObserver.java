/*
 * Casts each received value to a List and hands it unchanged to the fragment's transaction adapter
 * through setTransactions.
 */
package app.di.transactions;

import com.alrozo.wallet.ui.tx.TransactionWalletFragment;

import app.wallet.ui.transactions.adapter.list.TransactionListAdapter;

import java.util.List;

import m1.r.h0;

public final class TransactionListObserver<T> implements h0 {
    public final TransactionWalletFragment fragment;

    public TransactionListObserver(TransactionWalletFragment transactionWalletFragment) {
        this.fragment = transactionWalletFragment;
    }

    @Override
    public void d(Object o) {
        List transactions = (List) o;

        // The adapter is read from the fragment on every call, so if the fragment replaces it,
        // later lists reach the new adapter.
        TransactionListAdapter transactionListAdapter = this.fragment.transactionsAdapter;
        transactionListAdapter.setTransactions(transactions);
    }
}
