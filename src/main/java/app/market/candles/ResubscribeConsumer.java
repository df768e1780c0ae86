/*
 * On every event, whatever it contains, sends the MarketStream's stored subscribe request through
 * its service; if service is still null, it throws UninitializedPropertyAccessException naming
 * service.
 */
package app.market.candles;

import app.market.socket.BinanceMarketSocket;

import kotlin.jvm.internal.Intrinsics;

public final class ResubscribeConsumer<T> implements p1.a.m.d_2<d.m.c.m.a> {

  public final MarketStream this$0;

  public ResubscribeConsumer(MarketStream marketStream) {
    this.this$0 = marketStream;
  }

  @Override public final void accept(d.m.c.m.a event) {
    BinanceMarketSocket service = this.this$0.service;
    if (service != null) {
      service.subscribe(this.this$0.subscribeRequest);
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("service");
      throw null;
    }
  }
}
