package ads.mediation.bridge;

/** The builder a nested builder belongs to. */
public interface BuilderParent {
}
