/*
 * Holds what a ticker socket connection needs and produces. It keeps the scarletBuilder,
 * okHttpClient and application passed in, a CompositeDisposable, and three sources fed by the
 * consumers. SocketStateConsumer posts to connectEvents and TickerConsumer to tickerLiveData.
 * coinBaseService is not set by the constructor and is null until assigned.
 */
package app.home.data;

import android.app.Application;

import com.blockchain.android.model.trade.TickerResponse;

import app.market.socket.TickerSocket;
import app.di.Event;

import m1.r.g0;

import p1.a.k.a;

public final class WebSocketHolder {

    public final d.m.c.f.a scarletBuilder;
    public final t1.d0 okHttpClient;
    public final Application application;

    public final io.reactivex.disposables.CompositeDisposable compositeDisposable = new io.reactivex.disposables.CompositeDisposable();

    public final g0<Event<kotlin.Unit>> connectEvents = new g0<>();
    public final g0<TickerResponse> tickerLiveData = new g0<>();
    public final g0<Event<kotlin.Unit>> subscribeEvents = new g0<>();
    public TickerSocket coinBaseService;

    public WebSocketHolder(d.m.c.f.a scarlet, t1.d0 okHttpClient, Application application) {
        this.scarletBuilder = scarlet;
        this.okHttpClient = okHttpClient;
        this.application = application;
    }

}
