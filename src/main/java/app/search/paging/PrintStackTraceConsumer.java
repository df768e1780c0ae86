package app.search.paging;

/**
 * Shared single consumer that casts each argument to Throwable and prints its stack trace.
 */
public final class PrintStackTraceConsumer<T> implements p1.a.p.e.d_2 {
   public static final PrintStackTraceConsumer instance = new PrintStackTraceConsumer<>();

   public void accept(Object throwable) {
      ((Throwable) throwable).printStackTrace();
   }
}
