/*
 * Builds a BtcTxBundle from a block count and a TransactionsResponse in p. One shared INSTANCE is
 * provided.
 */
package app.data.btc.transactions;

import com.blockchain.android.model.blockchain.tx.TransactionsResponse;

import app.pagination.config.TxDetailDataSource.BtcTxBundle;

import i0.y.b.o;

public final class TransactionResponseItemFactory extends i0.y.c.j implements o {
    public static final TransactionResponseItemFactory INSTANCE = new TransactionResponseItemFactory();

    public TransactionResponseItemFactory() {
        // The super call records arity 2 and the BtcTxBundle constructor signature, which takes an
        // int and a TransactionsResponse.
        super(2, BtcTxBundle.class, "<init>", "<init>(ILcom/blockchain/android/model/blockchain/tx/TransactionsResponse;)V", 0);
    }

    @Override
    public Object p(Object obj, Object obj2) {
        // The count may arrive as any Number and is narrowed with intValue, so a long above
        // Integer.MAX_VALUE would wrap.
        int blockCount = ((Number) obj).intValue();
        TransactionsResponse transactionsResponse = (TransactionsResponse) obj2;
        return new BtcTxBundle(blockCount, transactionsResponse);
    }
}
