/*
 * Declares three streams, for status, ticker items and kline items, plus a subscribe call that
 * takes a SubscribeRequest. The stream methods and the send method carry different annotations.
 */
package app.market.socket;

import com.blockchain.android.model.binance.KlineResponseItem;
import com.blockchain.android.model.binance.SubscribeRequest;
import com.blockchain.android.model.binance.TickerResponseItem;

import d.m.c.m;

public interface BinanceMarketSocket {

    @d.m.c.u.a
    p1.a.b<m.a> observeStatus();

    @d.m.c.u.a
    p1.a.b<TickerResponseItem> observeTickers();

    @d.m.c.u.a
    p1.a.b<KlineResponseItem> observeKlines();

    @d.m.c.u.b
    void subscribe(SubscribeRequest request);
}
