package consent.common;

/** Checks a component builder makes before it builds. */
public final class Checks {
    private Checks() {
    }

    /** A builder's required value must have been set. */
    public static <T> void checkBuilderRequirement(T requirement, Class<T> type) {
        if (requirement == null) {
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
    }
}
