/*
 * On each event, copies the fragment's subscribeChannel, sets its type to "subscribe" and gives it
 * one "ticker" ChannelsItem with BTC, ETH, BCH and XLM pairs for the selected fiat code. The
 * request then goes to the trade view model's subscribe.
 */
package app.home.data;

import com.blockchain.android.ui.trade.ChannelsItem;
import com.blockchain.android.ui.trade.SubscribeChannel;

import app.di.Event;

import m1.r.h0;

public final class ChannelSubscribeObserver<T> implements h0<Event<kotlin.Unit>> {
    public ChannelSubscribeObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void d(Event<kotlin.Unit> event) {
        SubscribeChannel data = SubscribeChannel.copy(this.fragment.subscribeChannel, null, null, null, null, 15);
        data.type = "subscribe";
        // With USD selected the pairs are BTC-USD, ETH-USD, BCH-USD and XLM-USD, in that order.
        data.channels = p1.a.p.i.a.f2(new ChannelsItem(i0.u.g.H(new String[]{d.c.b.a.a.Q("BTC-").append(this.fragment.getSelectedFiatCurrency()).toString(), d.c.b.a.a.Q("ETH-").append(this.fragment.getSelectedFiatCurrency()).toString(), d.c.b.a.a.Q("BCH-").append(this.fragment.getSelectedFiatCurrency()).toString(), d.c.b.a.a.Q("XLM-").append(this.fragment.getSelectedFiatCurrency()).toString()}), "ticker"));
        this.fragment.getTradeViewModel().subscribe(data);
    }

    public final HomeFragment fragment;
}
