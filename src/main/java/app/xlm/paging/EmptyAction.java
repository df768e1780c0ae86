/*
 * An action whose run does nothing, shared through the single INSTANCE.
 */
package app.xlm.paging;

public final class EmptyAction implements p1.a.p.e.a {
    public static final EmptyAction INSTANCE = new EmptyAction();

    @Override // p1.a.p.e.a
    public final void run() {
    }
}
