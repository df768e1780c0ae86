package ads.mediation.bridge;

/** A reward of an amount of a type. */
public final class RewardItem implements RewardInfo {
    public final String type;
    public final int amount;

    public RewardItem(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }
}
