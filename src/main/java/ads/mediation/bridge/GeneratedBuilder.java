package ads.mediation.bridge;

/**
 * Builder over a message: writes go to instance. A builder marked dirty shares its instance with a
 * built message and must take its own copy (makeMutable) before the next write.
 */
public abstract class GeneratedBuilder<M extends GeneratedBuilder.Message<M>, B extends GeneratedBuilder<M, B>> {
    /** A message that can copy itself for a builder. */
    public interface Message<M> {
        M mutableCopy();
    }

    public M instance;
    public boolean dirty;

    protected GeneratedBuilder(M instance) {
        this.instance = instance;
    }

    public final void makeMutable() {
        instance = instance.mutableCopy();
    }

    /** The message as it stands; later writes go to a copy. */
    public final M build() {
        dirty = true;
        return instance;
    }
}
