/*
 * Error handler that passes every received Throwable straight to x1.a.a.d_5.d, with no wrapping or
 * filtering.
 */
package app.market.candles;

public final class LogErrorConsumer<T> implements p1.a.m.d_2<Throwable> {

  public static final LogErrorConsumer INSTANCE = new LogErrorConsumer();

  public LogErrorConsumer() {
  }

  @Override public final void accept(Throwable error) {
    x1.a.a.d_5.d(error);
  }
}
