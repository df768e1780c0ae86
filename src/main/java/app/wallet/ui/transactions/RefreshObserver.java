/*
 * Each ExchangeRate value only triggers the fragment's updateBalance. The value is cast, which
 * throws for any other type, but it is not otherwise read.
 */
package app.wallet.ui.transactions;

import app.exchangerate.ExchangeRate;

import com.alrozo.wallet.ui.main.BitcoinWalletFragment;

public final class RefreshObserver<T> implements m1.r.h0 {
  public final BitcoinWalletFragment fragment;

  public RefreshObserver(BitcoinWalletFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void d(Object o) {
    ExchangeRate exchangeRate = (ExchangeRate) o;
    this.fragment.updateBalance();
  }
}
