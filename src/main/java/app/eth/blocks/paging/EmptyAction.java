/*
 * Singleton action whose run() does nothing, reached through INSTANCE rather than new instances.
 */
package app.eth.blocks.paging;

public final class EmptyAction implements p1.a.p.e.a {
    public static final EmptyAction INSTANCE;

    static {
        INSTANCE = new EmptyAction();
    }

    public EmptyAction() {
        super();
    }

    @Override
    public final void run() {
    }
}
