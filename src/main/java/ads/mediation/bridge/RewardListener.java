package ads.mediation.bridge;

/** Told when a rewarded ad grants its reward. */
public interface RewardListener {
    void onRewarded(RewardInfo reward, String amount, String currency);
}
