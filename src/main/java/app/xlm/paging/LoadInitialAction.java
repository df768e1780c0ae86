/*
 * Retry step built by InitialLoadError: running it calls BlocksPagingSource.h again on the same
 * source, with the params and callback saved from the failed first load, which sets both states
 * back to RUNNING.
 */
package app.xlm.paging;

import m1.w.j;

public final class LoadInitialAction implements p1.a.p.e.a {
    public final BlocksPagingSource.InitialLoadError initialLoad;

    public LoadInitialAction(BlocksPagingSource.InitialLoadError initialLoadError) {
        this.initialLoad = initialLoadError;
    }

    @Override // p1.a.p.e.a
    public final void run() {
        BlocksPagingSource blocksPagingSource = this.initialLoad.source;
        j.c params = this.initialLoad.params;
        j.b callback = this.initialLoad.callback;
        blocksPagingSource.h(params, callback);
    }
}
