/*
 * Invokes a static method set up by MethodInvokerBase with the config's argument. The long it
 * returns is stored into the builder's SignalsMessage.
 */
package ads.mediation.bridge;

import java.lang.reflect.InvocationTargetException;

public final class LongMethodInvoker
    extends MethodInvokerBase {

  public LongMethodInvoker(
      ConfigSource config, TimeSource timeSource, int transactionId) {
    super(config, "S8dczQId6EcodZriZzpQCW+SoYBPIcdku9/0RYwooD03k5ZdtR56CUvWdNgmrLdz", "Xc67DGEHE8+8aaItAhSiuh1eFHYNJQ0i3+Yu63ByXwg=", timeSource, transactionId, 11);
  }

  @Override
  public void execute() throws IllegalAccessException, InvocationTargetException {
    GeneratedBuilder builder = this.builder;
    // The target is null because the call is static; the result is unboxed from Long.
    long methodResult = (Long) method.invoke(null, configSource.argument);
    // makeMutable runs only while dirty is set, and the flag is then cleared before the value is
    // written.
    if (builder.dirty) {
      builder.makeMutable();
      builder.dirty = false;
    }
    SignalsMessage.setValue((SignalsMessage) builder.instance, methodResult);
  }
}
