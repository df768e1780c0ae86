/*
 * Recomputes the dialog's fee raise from a map of fee rates keyed by FeeCategory, then refreshes
 * the dialog view.
 */
package d.d.a.d.fee;

import app.fee.FeeCategory;

import com.alrozo.wallet.ui.fee.RaiseFeeDialogFragment;
import com.alrozo.wallet.ui.fee.RaiseFeeDialogFragment.TransactionObserver;

import java.util.Map;

import m1.r.h0;

import org.bitcoinj.core.Coin;

import v1.b.a.g0;

public final class RaiseFeeObserver<T> implements h0 {
  public final TransactionObserver owner;

  @Override
  public final void d(Object o) {
    Map t = (Map) o;
    g0 transaction = owner.this$0.transaction;
    // With no transaction, the size is 0, so any PRIORITY rate gives a zero raise. For example, if
    // f() returns 250, the size becomes 442, and a rate of 10000 gives 10000 * 442 / 1000 = 4420.
    long f = transaction != null ? transaction.f() + 192 : 0L;
    RaiseFeeDialogFragment raiseFeeDialogFragment = this.owner.this$0;
    Coin u = (Coin) t.get(FeeCategory.PRIORITY);
    // A map without a PRIORITY entry sets feeRaise to null. Coin.divide truncates, so fractional
    // results are rounded down.
    raiseFeeDialogFragment.feeRaise = u != null ? u.multiply(f).divide(1000L) : null;
    this.owner.this$0.updateView();
  }

  public RaiseFeeObserver(TransactionObserver owner) {
    this.owner = owner;
  }
}
