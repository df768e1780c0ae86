package ads.mediation.bridge;

/** A builder that can be nested in a parent builder. */
public interface BuilderOwner {
}
