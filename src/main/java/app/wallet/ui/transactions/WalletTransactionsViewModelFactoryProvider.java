/*
 * get() returns a new WalletTransactionsViewModelFactory on every call and passes along the same
 * Application provider. The Application is fetched only when a view model is built.
 */
package app.wallet.ui.transactions;

import android.app.Application;

public final class WalletTransactionsViewModelFactoryProvider implements q1.a.a {
  public final q1.a.a<Application> applicationProvider;

  public WalletTransactionsViewModelFactoryProvider(q1.a.a<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Object get() {
    return new WalletTransactionsViewModelFactory(applicationProvider);
  }
}
