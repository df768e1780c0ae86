/*
 * Action whose run does nothing; a single shared INSTANCE is provided.
 */
package app.coin.overview;

public final class NoOpAction implements p1.a.p.e.a {

    public static final NoOpAction INSTANCE = new NoOpAction();
    @Override
    public final void run() {

    }
}
