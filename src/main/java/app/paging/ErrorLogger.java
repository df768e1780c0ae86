package app.paging;

/** A consumer that prints the stack trace of received throwables */
public final class ErrorLogger<T> implements p1.a.p.e.d_2 {
    /**
     * Shared stateless instance; errors are printed and never rethrown.
     */
    public static final ErrorLogger INSTANCE = new ErrorLogger<>();

    @Override
    public void accept(Object o) {
        ((Throwable) o).printStackTrace();
    }
}
