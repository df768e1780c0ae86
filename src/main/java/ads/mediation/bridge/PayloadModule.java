package ads.mediation.bridge;

/** The module that binds ad events to their emitters. */
public final class PayloadModule {
}
