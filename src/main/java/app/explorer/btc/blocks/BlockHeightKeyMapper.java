package app.explorer.btc.blocks;

import com.blockchain.android.model.blockchain.tx.TransactionsResponse;

import io.reactivex.rxjava3.core.Observable;

import java.util.Collections;
import java.util.List;

/**
 * Turns the mempool's transaction ids into one request for the first 5 of them, the ids joined
 * with commas. An empty mempool gives an empty list without a request.
 */
public final class BlockHeightKeyMapper<T> implements p1.a.p.e.g<List<String>, p1.a.p.b.h<List<TransactionsResponse>>> {

    public final BtcPagerConfig config;

    public BlockHeightKeyMapper(BtcPagerConfig config) {
        this.config = config;
    }

    @Override
    public p1.a.p.b.h<List<TransactionsResponse>> a(List<String> mempool) {
        if (mempool.isEmpty()) {
            return p1.a.p.b.h.of(Observable.just(Collections.<TransactionsResponse>emptyList()));
        }
        String ids = String.join(",", mempool.subList(0, Math.min(5, mempool.size())));
        return config.api.getTransactions(ids);
    }
}
