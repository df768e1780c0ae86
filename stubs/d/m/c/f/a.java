// Stand-in for com.tinder.scarlet.Scarlet.Builder under its obfuscated name. The builder is final,
// so this holds the real one in `builder`; webSocketFactory and lifecycle hand on to it under
// their own names, as the Kotlin callers write them. The app's socket interfaces mark their methods
// with @d.m.c.u.a / @d.m.c.u.b (the stand-ins for @Receive / @Send, which Scarlet cannot read) and
// receive p1.a.b streams, so build() gives a Client whose create(service) implements such an
// interface over one Scarlet socket: @d.m.c.u.a methods stream the socket's events (as m.a) or its
// text messages read by the Moshi into the stream's element type (skipping those that do not read
// as it), and @d.m.c.u.b methods send their argument written by the Moshi.
package d.m.c.f;

import com.squareup.moshi.Moshi;
import com.tinder.scarlet.Lifecycle;
import com.tinder.scarlet.Message;
import com.tinder.scarlet.Scarlet;
import com.tinder.scarlet.Stream;
import com.tinder.scarlet.WebSocket;
import com.tinder.scarlet.ws.Receive;
import com.tinder.scarlet.ws.Send;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;

import io.reactivex.Flowable;

public final class a {
    public final Scarlet.Builder builder;
    private final Moshi moshi;

    public a(Scarlet.Builder builder, Moshi moshi) {
        this.builder = builder;
        this.moshi = moshi;
    }

    public a webSocketFactory(WebSocket.Factory factory) {
        builder.webSocketFactory(factory);
        return this;
    }

    public a lifecycle(Lifecycle lifecycle) {
        builder.lifecycle(lifecycle);
        return this;
    }

    public Client build() {
        return new Client(builder.build(), moshi);
    }

    /** The socket as Scarlet sees it: its events, and what is sent on it. */
    public interface RawSocket {
        @Receive
        Stream<WebSocket.Event> observeEvents();

        @Send
        boolean send(Object message);
    }

    /** The built Scarlet, creating the app's socket interfaces. */
    public static final class Client {
        public final Scarlet scarlet;
        private final Moshi moshi;

        Client(Scarlet scarlet, Moshi moshi) {
            this.scarlet = scarlet;
            this.moshi = moshi;
        }

        @SuppressWarnings("unchecked")
        public <T> T create(Class<T> service) {
            RawSocket socket = scarlet.create(RawSocket.class);
            return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                    (proxy, method, args) -> {
                        if (method.getDeclaringClass() == Object.class) {
                            return method.invoke(this, args);
                        }
                        if (method.isAnnotationPresent(d.m.c.u.b.class)) {
                            socket.send(args[0]);
                            return null;
                        }
                        if (method.isAnnotationPresent(d.m.c.u.a.class)) {
                            return receive(socket, method);
                        }
                        throw new IllegalArgumentException("Not a socket method: " + method);
                    });
        }

        private Object receive(RawSocket socket, Method method) {
            Type element = ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0];
            Flowable<WebSocket.Event> events = Flowable.fromPublisher(socket.observeEvents());
            if (element == d.m.c.m.a.class) {
                return p1.a.b.of(events.map(d.m.c.m.a::of));
            }
            com.squareup.moshi.JsonAdapter<Object> adapter = moshi.adapter(element);
            return p1.a.b.of(events
                    .filter(event -> event instanceof WebSocket.Event.OnMessageReceived
                            && ((WebSocket.Event.OnMessageReceived) event).getMessage() instanceof Message.Text)
                    .map(event -> ((Message.Text) ((WebSocket.Event.OnMessageReceived) event).getMessage()).getValue())
                    .concatMap(text -> {
                        // As Scarlet does, a message that does not read as the element type is
                        // skipped rather than ending the stream.
                        try {
                            Object value = adapter.fromJson(text);
                            return value == null ? Flowable.empty() : Flowable.just(value);
                        } catch (java.io.IOException | com.squareup.moshi.JsonDataException e) {
                            return Flowable.empty();
                        }
                    }));
        }
    }
}
