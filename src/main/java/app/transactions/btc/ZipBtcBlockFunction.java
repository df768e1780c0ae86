/*
 * Turns the four combined results of the initial load into a ZipBtcBlock. INSTANCE is the single
 * instance, which ZipBtcBlockAdapter calls.
 */
package app.transactions.btc;

import com.blockchain.android.model.blockchain.btc.BtcBlocksResponse;

import i0.y.b.q;
import i0.y.c.j;
import i0.y.c.k;

import java.math.BigDecimal;
import java.util.HashMap;

public final class ZipBtcBlockFunction extends j implements q {
    public static final ZipBtcBlockFunction INSTANCE = new ZipBtcBlockFunction();

    public ZipBtcBlockFunction() {
        // Describes a reference to ZipBtcBlock's four-parameter constructor, with its JVM
        // descriptor.
        super(4, BtcTransactionDataSource.ZipBtcBlock.class, "<init>",
                "<init>(Ljava/util/HashMap;ILjava/math/BigDecimal;Lcom/blockchain/android/model/blockchain/btc/BtcBlocksResponse;)V",
                0);
    }

    @Override
    public Object m(Object o, Object o1, Object o2, Object o3) {
        HashMap hashMap = (HashMap) o;
        int intValue = ((Number) o1).intValue();
        BigDecimal bigDecimal = (BigDecimal) o2;
        BtcBlocksResponse btcBlocksResponse = (BtcBlocksResponse) o3;
        k.e(hashMap, "p1");
        k.e(bigDecimal, "p3");
        k.e(btcBlocksResponse, "p4");
        return new BtcTransactionDataSource.ZipBtcBlock(hashMap, intValue, bigDecimal, btcBlocksResponse);
    }
}
