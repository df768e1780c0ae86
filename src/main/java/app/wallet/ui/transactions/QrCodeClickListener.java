/*
 * On click, posts a new Event wrapping Unit to the view model's navigationEvents through p. The
 * fragment is reached through the QrCodeObserver that created this listener.
 */
package app.wallet.ui.transactions;

import android.view.View;

import app.di.Event;

import com.alrozo.wallet.ui.main.BitcoinWalletFragment;

public final class QrCodeClickListener implements View.OnClickListener {
  public final QrCodeObserver holder;

  public QrCodeClickListener(QrCodeObserver holder) {
    this.holder = holder;
  }

  @Override
  public final void onClick(View view) {
    BitcoinWalletFragment fragment = this.holder.fragment;
    int i = BitcoinWalletFragment.NO_FLAGS;
    fragment.getBitcoinViewModel().navigationEvents.p(new Event<>(kotlin.Unit.INSTANCE));
  }
}
