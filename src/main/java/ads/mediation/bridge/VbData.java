package ads.mediation.bridge;

/** The ad id signal of a request; null when it could not be had. */
public final class VbData {
    public final String adId;

    public VbData(String adId) {
        this.adId = adId;
    }
}
