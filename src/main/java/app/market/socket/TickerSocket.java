/*
 * Has the same shape: a status stream and a TickerResponse stream, plus subscribe and unsubscribe
 * calls that each take a SubscribeChannel.
 */
package app.market.socket;

import com.blockchain.android.model.trade.TickerResponse;
import com.blockchain.android.ui.trade.SubscribeChannel;

import d.m.c.m;

public interface TickerSocket {

    @d.m.c.u.a
    p1.a.b<m.a> observeStatus();

    @d.m.c.u.a
    p1.a.b<TickerResponse> observeTicker();

    @d.m.c.u.b
    void subscribe(SubscribeChannel subscribeChannel);

    @d.m.c.u.b
    void unsubscribe(SubscribeChannel subscribeChannel);
}
