/*
 * Sends the subscribe request captured at construction through the StreamState's service each time
 * any event arrives; the event itself is not read.
 */
package app.market.candles;

import app.market.socket.BinanceMarketSocket;

import com.blockchain.android.model.binance.SubscribeRequest;

import kotlin.jvm.internal.Intrinsics;

public final class SubscribeConsumer<T> implements p1.a.m.d_2<d.m.c.m.a> {

  public final SubscribeRequest $request;
  public final StreamState this$0;

  public SubscribeConsumer(StreamState streamState, SubscribeRequest subscribeRequest) {
    this.this$0 = streamState;
    this.$request = subscribeRequest;
  }

  @Override public final void accept(d.m.c.m.a event) {
    BinanceMarketSocket service = this.this$0.service;
    if (service != null) {
      service.subscribe(this.$request);
    } else {
      // Throws UninitializedPropertyAccessException when service has not been assigned yet; the
      // following throw is never reached.
      Intrinsics.throwUninitializedPropertyAccessException("service");
      throw null;
    }
  }
}
