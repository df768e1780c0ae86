package app.data.btc.transactions;

import com.blockchain.android.model.blockchain.tx.OutputsItem;

import app.market.socket.BlockchainExplorerApi;
import app.pagination.config.TxDetailDataSource.BtcTxBundle;

import java.util.Iterator;
import java.util.List;

import m1.e0.t;

/**
 * Runs once the page bundle arrives. It sums the outputs into an amount, passes it with the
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
        // The sum of the positive output values: outputs of 2 and 3 give 5, none gives 0.
        long amount = 0;
        List<OutputsItem> outputs = btcTxBundle.transactionsResponse.getOutputs();
        if (outputs != null) {
            // adds the positive output values
            for (Iterator it = ((i0.u.k) i0.u.g.e(outputs)).iterator(); it.hasNext();) {
                OutputsItem outputsItem = (OutputsItem) it.next();
                if (outputsItem.getValue() != null && outputsItem.getValue() > 0L) {
                    amount += outputsItem.getValue().longValue();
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
