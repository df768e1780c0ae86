/*
 * Finishes a page of transactions. Each response gets the price, confirmations and symbol that
 * TransactionLoadMapper stored on the shared TransactionPageSource, plus the BCH network ticker as
 * its type. The whole page is then appended to results, and that same list is returned.
 */
package app.transactions.loader;

import com.blockchain.android.model.blockchain.CryptoCurrency;
import com.blockchain.android.model.blockchain.tx.TransactionsResponse;

import java.util.Iterator;
import java.util.List;

public final class TransactionPageMapper<T, R> implements p1.a.p.e.g<T, R> {
    public final List results;
    public final TransactionPageSource state;

    public TransactionPageMapper(TransactionPageSource state, List results) {
        this.state = state;
        this.results = results;
    }

    @Override
    public Object a(Object object) {
        return this.apply((List)object);
    }

    public final List<Object> apply(List<? extends TransactionsResponse> data) {
        i0.y.c.k.d(data, "data");
        Iterator iterator = ((i0.u.k) i0.u.g.e(data)).iterator();
        while (iterator.hasNext()) {
            TransactionsResponse transactionsResponse = (TransactionsResponse)iterator.next();
            transactionsResponse.setAmount(this.state.lastPrice);
            transactionsResponse.setConfirmation(this.state.confirmations);
            transactionsResponse.setSymbol(this.state.symbol);
            transactionsResponse.setType(CryptoCurrency.BCH.getNetworkTicker());
        }
        // The page lands after whatever results already holds, and the returned list is the field
        // itself, so callers share it with this mapper.
        this.results.addAll(data);
        return this.results;
    }
}
