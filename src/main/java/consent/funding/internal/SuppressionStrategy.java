package consent.funding.internal;

// Strategy for recording suppressed exceptions
public abstract class SuppressionStrategy {
    /**
     * Implementations decide how a suppressed throwable is recorded against its owner.
     */
    public abstract void recordSuppressed(Throwable throwable, Throwable suppressed);
}
