/*
 * Turns a selected filter position into its localized label and writes that label into the
 * fragment's filter header adapter with setItem. The three branches differ only in which string
 * resource they load and in the expression text that accompanies it.
 */
package app.wallet.ui.transactions;

import app.wallet.ui.transactions.adapter.HeadWalletAdapter;

import com.alrozo.wallet.ui.main.BitcoinWalletFragment;
import com.blockchain.explorer.R;

import kotlin.jvm.functions.Function1;

public final class FilterSelectionAction extends i0.y.c.m implements Function1 {
  public final BitcoinWalletFragment fragment;

  public FilterSelectionAction(BitcoinWalletFragment fragment) {
    super(1);
    this.fragment = fragment;
  }

  // 0 = all, 1 = received, anything else = sent
  @Override
  public Object invoke(Object var1) {
    // The argument arrives boxed as a Number, so any numeric type is accepted. A negative or
    // out-of-range position, such as 5, falls into the sent branch.
    int position = ((Number) var1).intValue();
    HeadWalletAdapter it;
    String some;
    String expression;

    if (position != 0) {
      if (position != 1) {
        BitcoinWalletFragment fragment = this.fragment;
        // filterHeaderAdapter is used without a null check, so it must be set before this action
        // runs.
        it = fragment.filterHeaderAdapter;
        some = fragment.getString(R.string.wallet_transactions_options_filter_sent);
        expression = "getString(com.blockchain\u2026ions_options_filter_sent)";
      } else {
        BitcoinWalletFragment fragment = this.fragment;
        it = fragment.filterHeaderAdapter;
        some = fragment.getString(R.string.wallet_transactions_options_filter_received);
        expression = "getString(com.blockchain\u2026_options_filter_received)";
      }
    } else {
      BitcoinWalletFragment fragment = this.fragment;
      it = fragment.filterHeaderAdapter;
      some = fragment.getString(R.string.wallet_transactions_options_filter_all);
      expression = "getString(com.blockchain\u2026tions_options_filter_all)";
    }

    // Each expression string only names the getString call that produced the label. It is passed
    // together with that label to i0.y.c.k.d before the label reaches the adapter.
    i0.y.c.k.d(some, expression);
    it.setItem(some);
    return i0.s.a;
  }
}
