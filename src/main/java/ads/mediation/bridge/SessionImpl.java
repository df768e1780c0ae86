package ads.mediation.bridge;

/** One ad session, opened with its settings. */
public final class SessionImpl {
    public final SessionConfig config;

    public SessionImpl(SessionConfig config) {
        this.config = config;
    }
}
