package app.di.transactions;

import android.view.View;

import app.ads.AdLoadListener;
import app.ads.AdsAdapter;

import com.alrozo.wallet.ui.tx.TransactionWalletFragment;

import i0.y.c.k;

/**
 * Item clicks go to the ad adapter only once the fragment has one; text changes are ignored.
 */
public final class TransactionItemClickListener implements AdLoadListener {
    public final TransactionWalletFragment fragment;

    public TransactionItemClickListener(TransactionWalletFragment transactionWalletFragment) {
        this.fragment = transactionWalletFragment;
    }

    @Override
    public void onItemClick(View view) {
        k.e(view, "view");
        AdsAdapter adapter = this.fragment.adapter;
        if (adapter != null) {
            adapter.onClick(view);
        }
    }

    @Override
    public void onTextChanged(String string) {
        // ignore
    }
}
