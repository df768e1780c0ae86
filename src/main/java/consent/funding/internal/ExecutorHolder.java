package consent.funding.internal;

/** The one executor module the components share. */
public final class ExecutorHolder {
    public static final ExecutorModule executor = new ExecutorModule();

    private ExecutorHolder() {
    }
}
