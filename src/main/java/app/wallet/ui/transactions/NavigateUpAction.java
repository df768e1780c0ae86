/*
 * A no-argument function that passes the wallet fragment to m1.e0.t.L0 and returns i0.s.a. Its
 * whole effect comes from that call.
 */
package app.wallet.ui.transactions;

import com.alrozo.wallet.ui.main.BitcoinWalletFragment;

public final class NavigateUpAction extends i0.y.c.m implements i0.y.b.a {
  public final BitcoinWalletFragment fragment;

  public NavigateUpAction(BitcoinWalletFragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public Object invoke() {
    m1.e0.t.L0(this.fragment);
    return i0.s.a;
  }
}
