/*
 * Error handler whose accept ignores every Throwable: nothing is logged, stored or rethrown.
 */
package app.market.candles;

public final class IgnoreErrorConsumer<T> implements p1.a.m.d_2<Throwable> {

  public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer();

  public IgnoreErrorConsumer() {
  }

  @Override public final void accept(Throwable error) {
  }
}
