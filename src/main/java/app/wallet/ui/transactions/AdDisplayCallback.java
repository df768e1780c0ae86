package app.wallet.ui.transactions;

import com.alrozo.wallet.ui.main.BitcoinWalletFragment;

/**
 * The wallet home whose waiting full-screen ad WalletResetAction shows once the help dialog is
 * dismissed.
 */
public final class AdDisplayCallback {
  public final BitcoinWalletFragment this$0;

  public AdDisplayCallback(BitcoinWalletFragment fragment) {
    this.this$0 = fragment;
  }
}
