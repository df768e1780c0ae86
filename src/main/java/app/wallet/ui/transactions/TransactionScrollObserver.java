/*
 * Marks the transaction with the given hash as selected in the list adapter. If the adapter's
 * current list holds that transaction, it then smooth-scrolls the fragment's recycler view to its
 * row.
 */
package app.wallet.ui.transactions;

import androidx.recyclerview.widget.RecyclerView;

import com.blockchain.explorer.wallet.R;
import app.wallet.ui.transactions.adapter.list.TransactionListAdapter;

import com.alrozo.wallet.ui.main.BitcoinWalletFragment;

import org.bitcoinj.core.Sha256Hash;

public final class TransactionScrollObserver<T> implements m1.r.h0 {
  public final BitcoinWalletFragment fragment;

  public TransactionScrollObserver(BitcoinWalletFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void d(Object o) {
    Sha256Hash it = (Sha256Hash) o;
    TransactionListAdapter adapter = this.fragment.transactionListAdapter;
    i0.y.c.k.d(it, "it");
    adapter.setSelectedTransaction(it);
    int selectedPosition = this.fragment.transactionListAdapter.positionOf(it);
    // positionOf gives -1 for a hash that is not in the current list. In that case the selection
    // is still stored but no scroll happens, so requireView is not reached.
    if (selectedPosition != -1) {
      ((RecyclerView)this.fragment.requireView().findViewById(R.id.recyclerView)).smoothScrollToPosition(selectedPosition);
    }
  }
}
