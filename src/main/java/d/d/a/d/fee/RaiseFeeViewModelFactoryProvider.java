/*
 * get() returns a new RaiseFeeViewModelFactory on every call, and each one shares this same
 * Application provider.
 */
package d.d.a.d.fee;

import android.app.Application;

public final class RaiseFeeViewModelFactoryProvider implements q1.a.a {
  public final q1.a.a<Application> applicationProvider;

  public RaiseFeeViewModelFactoryProvider(q1.a.a<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Object get() {
    return new RaiseFeeViewModelFactory(applicationProvider);
  }
}
