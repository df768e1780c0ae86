/*
 * Pairs a historical-price API with a b0 value so that both can be passed around together as one
 * object whose fields cannot be reassigned.
 */
package app.api.holder;

import app.market.socket.HistoricalPriceApi;

import i0.y.c.k;

import r1.b.b0;

public final class ApiDispatcherHolder {
  public final HistoricalPriceApi api;

  public final b0 dispatcher;

  public ApiDispatcherHolder(HistoricalPriceApi api, b0 dispatcher) {
    k.e(api, "api");
    k.e(dispatcher, "dispatcher");
    this.api = api;
    this.dispatcher = dispatcher;
  }
}
