/*
 * Observer that, when a non-null ForceUpdateAds arrives, asks the fragment's view model to load
 * ads with the fragment's context; null values are ignored.
 */
package app.transactions.handlers;

import android.content.Context;

import com.blockchain.android.model.ads.ForceUpdateAds;
import com.blockchain.android.ui.tx.TransactionsFragment;
import com.blockchain.android.ui.tx.TransactionsViewModel;

import i0.y.c.k;

import m1.r.h0;

public final class ForceUpdateAdsObserver implements h0 {
    public final TransactionsFragment fragment;

    public ForceUpdateAdsObserver(TransactionsFragment transactionsFragment) {
        this.fragment = transactionsFragment;
    }

    @Override
    public void d(Object obj) {
        ForceUpdateAds it = (ForceUpdateAds) obj;

        if (it != null) {
            int i = TransactionsFragment.defaultPosition;
            TransactionsViewModel viewModel = fragment.getViewModel();
            // requireContext throws IllegalStateException when the fragment is not attached, so a
            // value must only arrive while it is attached.
            Context context = fragment.requireContext();
            k.d(context, "requireContext()");
            viewModel.loadAds(context, it);
        }
    }
}
