package ads.mediation.bridge;

/** The network settings of an ad service. */
public final class NetworkConfig {
}
