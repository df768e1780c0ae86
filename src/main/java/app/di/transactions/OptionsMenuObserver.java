/*
 * Invalidates the activity's options menu each time a TransactionFilter arrives; the filter value
 * itself is never read.
 */
package app.di.transactions;

import android.app.Activity;

import com.alrozo.wallet.ui.tx.TransactionWalletFragment;

import app.wallet.ui.transactions.TransactionFilter;

import m1.r.h0;

public final class OptionsMenuObserver<T> implements h0 {
    public final TransactionWalletFragment fragment;

    public OptionsMenuObserver(TransactionWalletFragment transactionWalletFragment) {
        this.fragment = transactionWalletFragment;
    }

    @Override
    public void d(Object o) {
        TransactionFilter type = (TransactionFilter) o;
        Activity activity = this.fragment.getActivity();
        // getActivity returns null when the fragment is not attached, and then nothing is
        // invalidated.
        if (activity != null) {
            activity.invalidateOptionsMenu();
        }
    }
}
