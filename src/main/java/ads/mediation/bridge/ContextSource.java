package ads.mediation.bridge;

/** The session an ad request's signals are gathered in. */
public final class ContextSource {
}
