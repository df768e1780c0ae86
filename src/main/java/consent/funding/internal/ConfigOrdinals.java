package consent.funding.internal;

/** The enum constants whose ordinals OrdinalMaps turns into case numbers. */
public final class ConfigOrdinals {
    /** Where the consent request is taken to come from (debug geography). */
    public enum Geography {
        DISABLED, EEA, NOT_EEA
    }

    /** The kinds of message the consent server can answer with. */
    public enum MessageKind {
        UNKNOWN, FORM, DISMISS, CONSENT, NON_PERSONALIZED, ERROR, CLOSE, LOAD_COMPLETE
    }

    public static final Geography[] firstOrdinals = Geography.values();
    public static final MessageKind[] secondOrdinals = MessageKind.values();

    private ConfigOrdinals() {
    }
}
