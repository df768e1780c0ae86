/*
 * Reacts to each Coin value given to d. It refreshes the host activity's options menu, passes the
 * coin's friendly text to x1.a.a.d_5.a, and then has the fragment redraw its balance.
 */
package app.wallet.ui.transactions;

import android.app.Activity;

import com.alrozo.wallet.ui.main.BitcoinWalletFragment;

import org.bitcoinj.core.Coin;

public final class BalanceObserver<T> implements m1.r.h0 {
  public final BitcoinWalletFragment fragment;

  public BalanceObserver(BitcoinWalletFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void d(Object o) {
    Coin it = (Coin) o;
    Activity activity = this.fragment.getActivity();

    if (activity != null) {
      activity.invalidateOptionsMenu();
    }
    // A null coin yields a null string here instead of throwing.
    String balance = it != null ? it.toFriendlyString() : null;
    x1.a.a.d_5.a(balance, new Object[0]);
    this.fragment.updateBalance();
  }
}
