package app.data.btc.transactions;

import com.blockchain.android.model.blockchain.tx.OutputsItem;

import app.market.socket.BlockchainExplorerApi;
import app.pagination.config.TxDetailDataSource.BtcTxBundle;

import java.util.Iterator;
import java.util.List;

import m1.e0.t;

/**
 * Runs once the page bundle arrives. It derives an amount from the outputs, passes it with the
 * currency and time to t.d0, then maps the result into rows.
 */
public final class TransactionPageLoader<T, R> implements p1.a.p.e.g<T, R> {
    public final BtcTransactionsDataSource repository;

    public TransactionPageLoader(BtcTransactionsDataSource btcTransactionsDataSource) {
        this.repository = btcTransactionsDataSource;
    }

    @Override
    public Object a(Object obj) {
        BtcTxBundle btcTxBundle = (BtcTxBundle) obj;
        // Starts at 1, so with no positive output values the amount stays 1. Outputs of 2 and 3
        // give 6.
        long amount = 1;
        List<OutputsItem> outputs = btcTxBundle.transactionsResponse.getOutputs();
        if (outputs != null) {
            // multiplies the positive output values together
            for (Iterator it = ((i0.u.k) i0.u.g.e(outputs)).iterator(); it.hasNext();) {
                OutputsItem outputsItem = (OutputsItem) it.next();
                if (outputsItem.getValue() != null && outputsItem.getValue() > 0L) {
                    amount *= outputsItem.getValue().longValue();
                }
            }
        }
        BtcTransactionsDataSource btcTransactionsDataSource = this.repository;
        BlockchainExplorerApi btc = btcTransactionsDataSource.btc;
        String currency = btcTransactionsDataSource.currency;
        Long time = btcTxBundle.transactionsResponse.getTime();
        // The time is sent multiplied by 1000, or as null when the response has none.
        return t.d0(btc, amount, currency, time != null ? Long.valueOf(time.longValue() * 1000) : null, false, false, 24, null)
                .f(new TransactionItemsMapper<>(this, btcTxBundle));
    }
}
