/*
 * Four-argument function object that builds a TransactionPageDataSource.BchBlockDetail from the
 * values zipped in the first load. The superclass receives the arity 4, the target class and the
 * constructor signature. m casts its arguments to the price map, best block and block, and takes
 * the fourth as a Number narrowed with intValue. It checks the first three with k.e and then calls
 * the constructor.
 */
package app.transactions.paging2;

import com.blockchain.android.model.blockchain.btc.BtcBestBlockResponse;
import com.blockchain.android.model.blockchain.btc.BtcBlocksResponse;

import i0.y.b.q;
import i0.y.c.j;
import i0.y.c.k;

import java.util.HashMap;

public final class BchBlockDetailFactory extends j implements q {
    public static final BchBlockDetailFactory INSTANCE = new BchBlockDetailFactory();

    public BchBlockDetailFactory() {
        super(4, TransactionPageDataSource.BchBlockDetail.class, "<init>", "<init>(Ljava/util/HashMap;Lcom/blockchain/android/model/blockchain/btc/BtcBestBlockResponse;Lcom/blockchain/android/model/blockchain/btc/BtcBlocksResponse;I)V", 0);
    }

    @Override
    public Object m(Object first, Object second, Object third, Object fourth) {
        HashMap map = (HashMap) first;
        BtcBestBlockResponse bestBlock = (BtcBestBlockResponse) second;
        BtcBlocksResponse block = (BtcBlocksResponse) third;
        int blockCount = ((Number) fourth).intValue();
        k.e(map, "p1");
        k.e(bestBlock, "p2");
        k.e(block, "p3");
        return new TransactionPageDataSource.BchBlockDetail(map, bestBlock, block, blockCount);
    }

}
