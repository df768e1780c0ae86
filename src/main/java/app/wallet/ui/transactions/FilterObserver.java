/*
 * Each new TransactionFilter value only invalidates the host activity's options menu so that the
 * menu is rebuilt. The value itself is not read, and nothing happens while the fragment has no
 * activity.
 */
package app.wallet.ui.transactions;

import android.app.Activity;

import com.alrozo.wallet.ui.main.BitcoinWalletFragment;

public final class FilterObserver<T> implements m1.r.h0 {
    public final BitcoinWalletFragment fragment;

    public FilterObserver(BitcoinWalletFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void d(Object o) {
        TransactionFilter transactionFilter = (TransactionFilter) o;
        Activity activity = this.fragment.getActivity();
        if (activity != null) {
            activity.invalidateOptionsMenu();
        }
    }
}
