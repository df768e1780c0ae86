package app.bitcoin.blocks;

// Repeats the failed range load with the same params and callback
public final class RetryRangeAction implements p1.a.p.e.a {
    public final BlockDataSource.RangeLoadErrorConsumer retry;

    public RetryRangeAction(BlockDataSource.RangeLoadErrorConsumer consumer) {
        this.retry = consumer;
    }

    @Override
    public final void run() {
        BlockDataSource.RangeLoadErrorConsumer consumer = this.retry;
        // Calls f again; a second failure stores a fresh retry in place of this one.
        consumer.dataSource.f(consumer.params, consumer.callback);
    }
}
