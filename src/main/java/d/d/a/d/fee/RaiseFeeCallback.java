/*
 * Key derivation task used when raising a fee. Each derived key is wrapped with its wasChanged
 * flag in a DeriveKey and handed to the view model's derivedKey through n.
 */
package d.d.a.d.fee;

import app.wallet.task.DeriveKey;
import app.wallet.task.DeriveKeyTask;

import com.alrozo.wallet.ui.fee.RaiseFeeViewModel;

import r1.b.d0;

import v1.c.b.s.j;

public final class RaiseFeeCallback extends DeriveKeyTask {
  public final RaiseFeeViewModel model;

  public RaiseFeeCallback(RaiseFeeViewModel model, d0 scope, int maximumKeyDepth) {
    super(scope, maximumKeyDepth);
    this.model = model;
  }

  @Override
  public void onKeyDerived(j key, boolean wasChanged) {
    model.derivedKey.n(new DeriveKey(key, wasChanged));
  }
}
