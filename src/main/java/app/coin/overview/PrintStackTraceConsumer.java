/*
 * Casts each accepted value to Throwable and prints its stack trace; a value of any other type
 * fails the cast.
 */
package app.coin.overview;

public final class PrintStackTraceConsumer<T> implements p1.a.p.e.d_2 {
    public static final PrintStackTraceConsumer INSTANCE = new PrintStackTraceConsumer<>();

    @Override
    public void accept(Object throwable) {
        ((Throwable) throwable).printStackTrace();
    }
}
