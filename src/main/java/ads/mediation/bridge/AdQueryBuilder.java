package ads.mediation.bridge;

/** Builds the query info of requests made from an ad web view. */
public final class AdQueryBuilder {
}
