/*
 * Submits each new transaction list to the fragment's list adapter, then passes the list's size,
 * as text, to x1.a.a.d_5.a.
 */
package app.wallet.ui.transactions;

import com.alrozo.wallet.ui.main.BitcoinWalletFragment;

import java.util.List;

public final class TransactionListObserver<T> implements m1.r.h0 {
  public final BitcoinWalletFragment fragment;

  public TransactionListObserver(BitcoinWalletFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void d(Object list) {
    List list2 = (List) list;
    // transactionListAdapter is used without a null check, so it must be set before the first list
    // arrives.
    this.fragment.transactionListAdapter.submitList(list2);
    String size = String.valueOf(list2.size());
    x1.a.a.d_5.a(size, new Object[0]);
  }
}
