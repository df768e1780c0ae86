/*
 * Builds a BtcTxBundle from a block count and a TransactionsResponse. TxBundleAdapter forwards
 * each pair zipped in TxDetailDataSource.h to the shared INSTANCE.
 */
package app.pagination.config;

import com.blockchain.android.model.blockchain.tx.TransactionsResponse;

import kotlin.jvm.functions.Function2;

import i0.y.c.j;

public final class TxBundleFunction extends j implements Function2 {
    public static final TxBundleFunction INSTANCE = new TxBundleFunction();

    @Override
    public Object invoke(Object p1, Object p2) {
        // p1 must be a Number and p2 a TransactionsResponse, or the casts throw
        // ClassCastException.
        int blockCount = ((Number) p1).intValue();
        TransactionsResponse response = (TransactionsResponse) p2;
        return new TxDetailDataSource.BtcTxBundle(blockCount, response);
    }

    public TxBundleFunction() {
        super(2, TxDetailDataSource.BtcTxBundle.class, "<init>",
            "<init>(ILcom/blockchain/android/model/blockchain/tx/TransactionsResponse;)V", 0);
    }
}
