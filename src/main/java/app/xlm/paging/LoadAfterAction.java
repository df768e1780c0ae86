/*
 * Retry step built by AfterLoadError: running it calls BlocksPagingSource.f again on the same
 * source, with the params and callback saved from the failed load, so the same page key is
 * requested once more.
 */
package app.xlm.paging;

import m1.w.j;

public final class LoadAfterAction implements p1.a.p.e.a {
    public final BlocksPagingSource.AfterLoadError afterLoad;

    public LoadAfterAction(BlocksPagingSource.AfterLoadError afterLoadError) {
        this.afterLoad = afterLoadError;
    }

    @Override // p1.a.p.e.a
    public final void run() {
        BlocksPagingSource blocksPagingSource = this.afterLoad.source;
        j.d_2 params = this.afterLoad.params;
        j.a callback = this.afterLoad.callback;

        blocksPagingSource.f(params, callback);
    }
}
