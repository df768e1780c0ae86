/*
 * Predicate over d.m.c.m.a events that keeps only instances of its nested d_2 type; a null event
 * fails the parameter check.
 */
package app.market.candles;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectionEventFilter<T> implements p1.a.m.g<d.m.c.m.a> {

  public static final ConnectionEventFilter INSTANCE = new ConnectionEventFilter();

  public ConnectionEventFilter() {
  }

  @Override public final boolean a(d.m.c.m.a it) {
    Intrinsics.checkNotNullParameter(it, "it");
    return it instanceof d.m.c.m.a.d_2;

  }
}
