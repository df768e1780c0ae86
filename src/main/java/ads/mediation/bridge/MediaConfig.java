package ads.mediation.bridge;

/** The media settings of an ad request. */
public final class MediaConfig {
}
