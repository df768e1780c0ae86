/*
 * Captures one initial-load request of EthBlockDataSource; h's error handler stores it as the
 * retry action, and run() calls the owner's h again with the stored params and callback.
 */
package app.eth.blocks.paging;

public final class InitialLoadRunnable implements p1.a.p.e.a {

    public final EthBlockDataSource owner;

    public final m1.w.j.c params;

    public final m1.w.j.b callback;

    public InitialLoadRunnable(final EthBlockDataSource owner2, final m1.w.j.c params, final m1.w.j.b callback) {
        super();
        this.owner = owner2;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.owner.h(this.params, this.callback);
    }
}
