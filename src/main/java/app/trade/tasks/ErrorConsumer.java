/*
 * Handles a failed stream by logging nothing itself: it passes the throwable to one helper, then
 * to a second helper along with NetworkState.Companion and the repository's statsLiveData.
 */
package app.trade.tasks;

import app.paging.NetworkState;
import m1.r.g0;
import p1.a.p.e.d_2;

public final class ErrorConsumer<T> implements d_2<Throwable> {

    public final TradeDataRepository source;


    public ErrorConsumer(TradeDataRepository source) {
        this.source = source;
    }

    @Override // p1.a.p.e.d_2
    public void accept(Throwable e) {
        x1.a.a.d_5.d(e);
        g0<NetworkState> statsLiveData = source.statsLiveData;
        d.c.b.a.a.q0(e, NetworkState.Companion, statsLiveData);
    }
}
