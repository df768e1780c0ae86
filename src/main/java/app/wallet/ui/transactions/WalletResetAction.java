/*
 * A no-argument function that reaches the outer instance through its AdDisplayCallback owner and
 * calls show on that instance's adDisplayer.
 */
package app.wallet.ui.transactions;

public final class WalletResetAction extends i0.y.c.m implements i0.y.b.a {
  public final AdDisplayCallback owner;

  public WalletResetAction(AdDisplayCallback holder) {
    super(0);
    this.owner = holder;
  }

  @Override
  public Object invoke() {
    this.owner.this$0.adDisplayer.show();
    return i0.s.a;
  }
}
