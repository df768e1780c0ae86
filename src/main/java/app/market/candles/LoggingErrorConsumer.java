/*
 * Error handler that forwards each received Throwable to ErrorLogFunction2.INSTANCE, which hands
 * it to x1.a.a.d_5.d.
 */
package app.market.candles;

import kotlin.jvm.functions.Function1;

public final class LoggingErrorConsumer implements p1.a.m.d_2<Throwable> {

  public LoggingErrorConsumer(Function1 function) {
  }

  @Override public final void accept(Throwable error) {
    ErrorLogFunction2.INSTANCE.invoke(error);
  }
}
