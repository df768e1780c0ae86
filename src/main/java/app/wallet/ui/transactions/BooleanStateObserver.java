/*
 * Whenever d receives a value, it casts the value to Boolean but does not read it, and only asks
 * the fragment to recompute its problem message.
 */
package app.wallet.ui.transactions;

import com.alrozo.wallet.ui.main.BitcoinWalletFragment;

public final class BooleanStateObserver<T> implements m1.r.h0 {
  public final BitcoinWalletFragment fragment;

  public BooleanStateObserver(BitcoinWalletFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void d(Object o) {
    Boolean bool = (Boolean) o;
    this.fragment.updateProblemMessage();
  }
}
