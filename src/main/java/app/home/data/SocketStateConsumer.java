/*
 * Handles socket state changes. A d.m.c.m.a.d_2 state posts a fresh Event to the holder's
 * connectEvents. A d.m.c.m.a.c state passes a failure message to x1.a.a.d_5.a. Any other state
 * passes the state's string form after a fixed prefix.
 */
package app.home.data;

import app.di.Event;

public final class SocketStateConsumer<T> implements p1.a.m.d_2<d.m.c.m.a> {
    public SocketStateConsumer(WebSocketHolder holder) {
        this.holder = holder;
    }

    @Override
    public void accept(d.m.c.m.a state) {
        String str;
        if (state instanceof d.m.c.m.a.d_2) {
            holder.connectEvents.n(new Event<>(kotlin.Unit.INSTANCE));
            x1.a.a.d_5.a("Connected to CoinBase WebSocket", new Object[0]);
        } else if (state instanceof d.m.c.m.a.c) {
            x1.a.a.d_5.a("Connected to CoinBase WebSocket Fail", new Object[0]);
        } else {
            str = "Connected to CoinBase WebSocket ";
            StringBuilder stringBuilder = d.c.b.a.a.Q(str);
            stringBuilder.append(state);
            String message = stringBuilder.toString();
            x1.a.a.d_5.a(message, new Object[0]);
        }
    }

    public final WebSocketHolder holder;
}
