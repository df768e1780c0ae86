package app.paging;

/** An action that does nothing */
public final class NoOpAction implements p1.a.p.e.a {
    /**
     * Shared stateless instance, passed as the completion callback when a loader runs.
     */
    public static final NoOpAction INSTANCE = new NoOpAction();

    @Override
    public final void run() {}
}
