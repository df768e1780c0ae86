package unnamed;

import p1.a.m.d_2;

/**
 * Both instances pass the received Throwable to x1.a.a.d_5.d and behave identically.
 */
public final class ErrorLogger<T> implements d_2 {
    public static final ErrorLogger INSTANCE = new ErrorLogger<>(0);
    public static final ErrorLogger SECOND_INSTANCE = new ErrorLogger<>(1);
    // The second file for this class (ErrorLogger.2.java) names the variant-1 instance so.
    public static final ErrorLogger distinctErrorLogger = SECOND_INSTANCE;
    // Selects the action run by this instance.
    public final int id;

    @Override
    public final void accept(Object o) {
        int id = this.id;
        // The argument must be a Throwable. Ids other than 0 and 1 throw a NullPointerException.
        if (id != 0) {
            if (id != 1) {
                throw null;
            }
            Throwable e = (Throwable) o;
            x1.a.a.d_5.d(e);
            return;
        }
        Throwable e = (Throwable) o;
        x1.a.a.d_5.d(e);
    }

    public ErrorLogger(int i) {
        id = i;
    }
}
