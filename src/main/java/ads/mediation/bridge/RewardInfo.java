package ads.mediation.bridge;

/** A reward an ad grants. */
public interface RewardInfo {
}
