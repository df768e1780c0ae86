/*
 * Four-argument function that builds a BchBlockDetail from a HashMap, the best-block response, the
 * block response and a block count, in that order. INSTANCE is a shared instance, and because it
 * implements q it can be wrapped by Function4Adapter.
 */
package app.transactions.loader;

import com.blockchain.android.model.blockchain.btc.BtcBestBlockResponse;
import com.blockchain.android.model.blockchain.btc.BtcBlocksResponse;

import app.transactions.paging2.TransactionPageDataSource.BchBlockDetail;

import i0.y.b.q;

import java.util.HashMap;

public final class TransactionModelFactory extends i0.y.c.j implements q {
    public static final TransactionModelFactory INSTANCE;

    static {
        INSTANCE = new TransactionModelFactory();
    }

    public TransactionModelFactory() {
        super(4, BchBlockDetail.class, "<init>", "<init>(Ljava/util/HashMap;Lcom/blockchain/android/model/blockchain/btc/BtcBestBlockResponse;Lcom/blockchain/android/model/blockchain/btc/BtcBlocksResponse;I)V", 0);
    }

    @Override
    public Object m(Object first, Object second, Object third, Object fourth) {
        HashMap map = (HashMap) first;
        BtcBestBlockResponse bestBlock = (BtcBestBlockResponse) second;
        BtcBlocksResponse block = (BtcBlocksResponse) third;
        // Any Number is accepted here and narrowed with intValue, so 7L becomes 7.
        int blockCount = ((Number) fourth).intValue();
        i0.y.c.k.e(map, "p1");
        i0.y.c.k.e(bestBlock, "p2");
        i0.y.c.k.e(block, "p3");
        return new BchBlockDetail(map, bestBlock, block, blockCount);
    }
}
