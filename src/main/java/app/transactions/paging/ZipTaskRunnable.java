package app.transactions.paging;

/**
 * Action that reruns the data source's initial load with the params and callback captured by the
 * ResultErrorHandler that created it, so a retry repeats the same request.
 */
public final class ZipTaskRunnable implements p1.a.p.e.a {
    public final BchTxDataSource.ResultErrorHandler task;

    public ZipTaskRunnable(BchTxDataSource.ResultErrorHandler resultErrorHandler) {
        this.task = resultErrorHandler;
    }

    @Override
    public final void run() {
        BchTxDataSource.ResultErrorHandler resultErrorHandler = this.task;
        resultErrorHandler.dataSource.h(resultErrorHandler.params, resultErrorHandler.callback);
    }
}
