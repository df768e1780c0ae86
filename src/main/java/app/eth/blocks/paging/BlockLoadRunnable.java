/*
 * Captures one page request of EthBlockDataSource so it can be repeated: f's error handler builds
 * it, and run() calls the owner's f again with the same params and callback.
 */
package app.eth.blocks.paging;

public final class BlockLoadRunnable implements p1.a.p.e.a {

    public final EthBlockDataSource owner;

    public final m1.w.j.d_2 params;

    public final m1.w.j.a callback;

    public BlockLoadRunnable(final EthBlockDataSource owner2, final m1.w.j.d_2 params, final m1.w.j.a callback) {
        super();
        this.owner = owner2;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.owner.f(this.params, this.callback);
    }
}
