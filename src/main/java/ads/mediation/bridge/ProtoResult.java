package ads.mediation.bridge;

/** A parsed reply of the ad server. */
public final class ProtoResult {
}
