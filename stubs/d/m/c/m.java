// Stand-in for com.tinder.scarlet.WebSocket under its obfuscated name; m.a = WebSocket.Event,
// a.c = Event.OnConnectionFailed, a.d_2 = Event.OnConnectionOpened. The events are sealed Kotlin
// classes, so m.a holds the real event in `event` and a.of picks the stand-in for its kind.
package d.m.c;

import com.tinder.scarlet.WebSocket;

public final class m {
    private m() {}

    public static class a {
        public final WebSocket.Event event;

        public a(WebSocket.Event event) {
            this.event = event;
        }

        public static a of(WebSocket.Event event) {
            if (event instanceof WebSocket.Event.OnConnectionOpened) {
                return new d_2(event);
            }
            if (event instanceof WebSocket.Event.OnConnectionFailed) {
                return new c(event);
            }
            return new a(event);
        }

        @Override
        public String toString() {
            return event.toString();
        }

        public static final class c extends a {
            public c(WebSocket.Event event) {
                super(event);
            }
        }

        public static final class d_2 extends a {
            public d_2(WebSocket.Event event) {
                super(event);
            }
        }
    }
}
