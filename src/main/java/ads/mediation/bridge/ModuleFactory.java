package ads.mediation.bridge;

/** The module whose provider methods give the SDK's empty defaults. */
public final class ModuleFactory {
}
