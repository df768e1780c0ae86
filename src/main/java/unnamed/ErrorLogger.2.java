/*
 * Accepts a Throwable and passes it to x1.a.a.d_5.d. The shared INSTANCE (variant 0) and
 * distinctErrorLogger (variant 1) run identical steps. A value that is not a Throwable throws
 * ClassCastException.
 */
package unnamed;

import p1.a.m.d_2;

public final class ErrorLogger<T> implements d_2 {
    public static final ErrorLogger INSTANCE = new ErrorLogger<>(0);
    public static final ErrorLogger distinctErrorLogger = new ErrorLogger<>(1);
    public final int variant;

    @Override
    public final void accept(Object object) {
        switch (this.variant) {
            default: {
                throw null;
            }
            case 0: {
                Throwable e = (Throwable)object;
                x1.a.a.d_5.d(e);
                return;
            }
            case 1: 
        }
        Throwable e = (Throwable)object;
        x1.a.a.d_5.d(e);
    }

    public ErrorLogger(int n) {
        this.variant = n;
    }
}
