package consent.funding.internal;

/** The one handler module the components share. */
public final class ThreadFactoryHolder {
    public static final HandlerModule threadFactory = new HandlerModule();

    private ThreadFactoryHolder() {
    }
}
