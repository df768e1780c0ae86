/*
 * Each call to a(...) builds a new BitcoinViewModel from the Application supplied by the injected
 * provider. The o0 argument is ignored, and nothing is cached here.
 */
package app.wallet.ui.transactions;

import android.app.Application;

import com.alrozo.wallet.ui.main.BitcoinViewModel;

import m1.r.o0;
import m1.r.t0;

public final class BitcoinViewModelFactory implements m1.o.a.b {
  public final q1.a.a<Application> applicationProvider;

  public BitcoinViewModelFactory(q1.a.a<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public t0 a(o0 handle) {
    return new BitcoinViewModel(applicationProvider.get());
  }
}
