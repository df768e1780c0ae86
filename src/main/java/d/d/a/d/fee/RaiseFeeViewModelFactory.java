/*
 * Each call to a(...) builds a new RaiseFeeViewModel from the Application supplied by the injected
 * provider. The o0 argument is ignored.
 */
package d.d.a.d.fee;

import android.app.Application;

import com.alrozo.wallet.ui.fee.RaiseFeeViewModel;

import m1.r.o0;
import m1.r.t0;

public final class RaiseFeeViewModelFactory implements m1.o.a.b {
  public final q1.a.a<Application> applicationProvider;

  public RaiseFeeViewModelFactory(q1.a.a<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public t0 a(o0 handle) {
    return new RaiseFeeViewModel(applicationProvider.get());
  }
}
