/*
 * For each SyncState, passes the text of its status to x1.a.a.d_5.a, then refreshes the fragment's
 * balance and then its problem message, in that order.
 */
package app.wallet.ui.transactions;

import app.service.SyncState;

import com.alrozo.wallet.ui.main.BitcoinWalletFragment;

public final class WalletStateObserver<T> implements m1.r.h0 {
  public final BitcoinWalletFragment fragment;

  public WalletStateObserver(BitcoinWalletFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void d(Object t) {
    SyncState syncState = (SyncState) t;
    // String.valueOf turns a null status into the text "null" instead of throwing.
    String name = String.valueOf(syncState.status);
    x1.a.a.d_5.a(name, new Object[0]);
    fragment.updateBalance();
    fragment.updateProblemMessage();
  }
}
