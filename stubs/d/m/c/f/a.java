// Stand-in for com.tinder.scarlet.Scarlet.Builder under its obfuscated name. The builder is final,
// so this holds the real one in `builder`; webSocketFactory, lifecycle and build hand on to it
// under their own names, as the Kotlin callers write them.
package d.m.c.f;

import com.tinder.scarlet.Lifecycle;
import com.tinder.scarlet.Scarlet;
import com.tinder.scarlet.WebSocket;

public final class a {
    public final Scarlet.Builder builder;

    public a(Scarlet.Builder builder) {
        this.builder = builder;
    }

    public a webSocketFactory(WebSocket.Factory factory) {
        builder.webSocketFactory(factory);
        return this;
    }

    public a lifecycle(Lifecycle lifecycle) {
        builder.lifecycle(lifecycle);
        return this;
    }

    public Scarlet build() {
        return builder.build();
    }
}
