package ads.mediation.bridge;

/** The settings an ad service keeps on the device. */
public final class LocalConfig {
}
