package ads.mediation.bridge;

/** The full-screen ad kinds the screen tracker reports. */
public enum AdType {
    INTERSTITIAL, REWARD_BASED_VIDEO_AD
}
