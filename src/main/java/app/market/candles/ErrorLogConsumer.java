/*
 * Error handler that hands every received Throwable to ErrorLogFunction.INSTANCE, which passes it
 * on to x1.a.a.d_5.d.
 */
package app.market.candles;

import kotlin.jvm.functions.Function1;

public final class ErrorLogConsumer implements p1.a.m.d_2<Throwable> {

  public ErrorLogConsumer(Function1 function) {
  }

  @Override public final void accept(Throwable error) {
    ErrorLogFunction.INSTANCE.invoke(error);
  }
}
