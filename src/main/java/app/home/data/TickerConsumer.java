/*
 * Forwards ticker messages to the holder's tickerLiveData, except those whose type is
 * "subscriptions", which are dropped. Each message's type, or "null", is passed to x1.a.a.d_5.a
 * first.
 */
package app.home.data;

import com.blockchain.android.model.trade.TickerResponse;

import x1.a.a;

public final class TickerConsumer<T> implements p1.a.m.d_2<TickerResponse> {
    public TickerConsumer(WebSocketHolder holder) {
        this.holder = holder;
    }

    @Override
    public void accept(TickerResponse it) {
        a.d_5.a(String.valueOf(it != null ? it.getType() : null), new Object[0]);
        // A null message is forwarded as null, since its absent type compares unequal to
        // "subscriptions".
        if (!"subscriptions".equals(it != null ? it.getType() : null)) {
            holder.tickerLiveData.n(it);
        }
    }

    public final WebSocketHolder holder;
}
