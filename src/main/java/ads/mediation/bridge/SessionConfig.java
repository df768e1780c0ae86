package ads.mediation.bridge;

/** The settings one ad session is opened with. */
public final class SessionConfig {
}
