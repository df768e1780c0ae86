package ads.mediation.bridge;

/** Names of the SDK's remote flags. */
public final class AdFlags {
    /** The JSON array of per-network settings that JsonBundleLoader turns into a bundle. */
    public static final String JSON_ARRAY_FLAG = "gads:mediation:network_settings";

    private AdFlags() {
    }
}
