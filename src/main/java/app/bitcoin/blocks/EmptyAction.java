/*
 * A shared action whose run does nothing, reached through INSTANCE.
 */
package app.bitcoin.blocks;

public final class EmptyAction implements p1.a.p.e.a {
    public static final EmptyAction INSTANCE = new EmptyAction();

    @Override
    public final void run() {
    }
}
