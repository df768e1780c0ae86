package consent.funding.internal;

/** Something that holds the current consent session. */
public interface SessionSource {
    SessionComponent getSession();
}
