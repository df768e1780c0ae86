package app.search.paging;

/**
 * Holds a shared single instance of an action whose run does nothing.
 */
public final class NoOpRunnable implements p1.a.p.e.a {
   public static final NoOpRunnable instance = new NoOpRunnable();

   public final void run() {
   }
}
