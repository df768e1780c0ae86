package ads.mediation.bridge;

/** Provides the session settings; SessionFactory reads them through provideSessionConfig. */
public final class SessionProvider implements Provider<SessionConfig> {
    public final SessionConfig config;

    public SessionProvider(SessionConfig config) {
        this.config = config;
    }

    public SessionConfig provideSessionConfig() {
        return config;
    }

    @Override
    public SessionConfig get() {
        return provideSessionConfig();
    }
}
