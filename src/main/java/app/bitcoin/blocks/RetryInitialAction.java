package app.bitcoin.blocks;

// Repeats the failed initial load with the same params and callback
public final class RetryInitialAction implements p1.a.p.e.a {
    public final BlockDataSource.InitialLoadErrorConsumer retry;

    public RetryInitialAction(BlockDataSource.InitialLoadErrorConsumer consumer) {
        this.retry = consumer;
    }

    @Override
    public final void run() {
        BlockDataSource.InitialLoadErrorConsumer consumer = this.retry;
        // Calls h again, which restarts from the best block and sets both states to running.
        consumer.dataSource.h(consumer.params, consumer.callback);
    }
}
