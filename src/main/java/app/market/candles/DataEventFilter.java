/*
 * Keeps an event only when it is an instance of the nested d.m.c.m.a.d_2 type; null is rejected.
 */
package app.market.candles;

import kotlin.jvm.internal.Intrinsics;

public final class DataEventFilter<T> implements p1.a.m.g<d.m.c.m.a> {

  public static final DataEventFilter INSTANCE = new DataEventFilter();

  public DataEventFilter() {
  }

  @Override public final boolean a(d.m.c.m.a it) {
    Intrinsics.checkNotNullParameter(it, "it");
    return (it instanceof d.m.c.m.a.d_2);

  }
}
