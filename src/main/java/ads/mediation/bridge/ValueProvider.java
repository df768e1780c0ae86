package ads.mediation.bridge;

/** A provider method of one of the SDK's modules. */
public interface ValueProvider extends Provider<Object> {
}
