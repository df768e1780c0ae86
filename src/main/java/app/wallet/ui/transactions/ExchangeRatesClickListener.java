/*
 * A click anywhere on the bound view navigates from the wallet fragment to the exchange-rates
 * destination. It calls navigate on whatever MediaSessionCompat.H returns for the fragment and
 * passes null for every remaining argument.
 */
package app.wallet.ui.transactions;

import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;

import com.alrozo.wallet.ui.main.BitcoinWalletFragment;
import com.blockchain.explorer.R;

public final class ExchangeRatesClickListener implements View.OnClickListener {
  public final BitcoinWalletFragment fragment;

  public ExchangeRatesClickListener(BitcoinWalletFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    MediaSessionCompat.H(this.fragment).navigate(R.id.nav_exchange_rates, null, null, null);
  }
}
