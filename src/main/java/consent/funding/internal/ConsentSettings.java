package consent.funding.internal;

/** The settings one consent session is built with. */
public final class ConsentSettings {
}
