/*
 * A one-argument function that ignores its argument's value and navigates from the wallet fragment
 * to the your-address destination.
 */
package app.wallet.ui.transactions;

import android.support.v4.media.session.MediaSessionCompat;

import com.alrozo.wallet.ui.main.BitcoinWalletFragment;
import com.blockchain.explorer.R;

import kotlin.jvm.functions.Function1;

public final class NavigateToAddressAction extends i0.y.c.m implements Function1 {
  public final BitcoinWalletFragment fragment;

  public NavigateToAddressAction(BitcoinWalletFragment fragment) {
    super(1);
    this.fragment = fragment;
  }

  @Override
  public Object invoke(Object it) {
    // The argument is cast to kotlin.Unit first, so any other type throws ClassCastException
    // before navigation happens.
    i0.y.c.k.e((kotlin.Unit) it, "it");
    MediaSessionCompat.H(this.fragment).navigate(R.id.nav_your_address, null, null, null);
    return i0.s.a;
  }
}
