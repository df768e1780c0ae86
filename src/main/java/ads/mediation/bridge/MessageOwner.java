package ads.mediation.bridge;

import com.google.android.gms.internal.ads.zzym;

/** Owns the host whose handler messages are delivered to. */
public final class MessageOwner {
    /** Takes delivered messages. */
    public interface MessageHandler {
        void deliver(zzym message);
    }

    public static final class Host {
        public final MessageHandler handler;

        public Host(MessageHandler handler) {
            this.handler = handler;
        }
    }

    public final Host host;

    public MessageOwner(Host host) {
        this.host = host;
    }
}
