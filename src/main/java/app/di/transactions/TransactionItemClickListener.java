package app.di.transactions;

import android.view.View;

import app.ads.AdLoadListener;
import app.ads.AdsAdapter;

import com.alrozo.wallet.ui.tx.TransactionWalletFragment;

import i0.y.c.k;

/**
 * A loaded ad goes to the ad adapter only once the fragment has one; a failed load is ignored.
 */
public final class TransactionItemClickListener implements AdLoadListener {
    public final TransactionWalletFragment fragment;

    public TransactionItemClickListener(TransactionWalletFragment transactionWalletFragment) {
        this.fragment = transactionWalletFragment;
    }

    @Override
    public void onAdLoaded(View view) {
        k.e(view, "view");
        AdsAdapter adapter = this.fragment.adapter;
        if (adapter != null) {
            adapter.showAd(view);
        }
    }

    @Override
    public void onAdFailed(String string) {
        // ignore
    }
}
