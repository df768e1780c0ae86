/*
 * Takes product and Transaction pairs of the type TickerMapper returns, adds each transaction
 * together with its original ticker item to the MarketStream's TransactionBook, and emits the
 * updated book through transactionBookSubject.
 */
package app.market.candles;

import com.blockchain.android.model.binance.Product;
import com.blockchain.android.model.binance.Transaction;
import com.blockchain.android.model.binance.TransactionBook;

import kotlin.Pair;

public final class TransactionBookConsumer<T> implements p1.a.m.d_2<Pair<? extends Product, ? extends Transaction>> {

  public final MarketStream this$0;

  public TransactionBookConsumer(MarketStream marketStream) {
    this.this$0 = marketStream;
  }

  @Override public final void accept(Pair<? extends Product, ? extends Transaction> pair) {
    Product product = (Product) pair.getFirst();
    Transaction transaction = (Transaction) pair.getSecond();
    MarketStream marketStream = this.this$0;
    TransactionBook addingTransaction =
        marketStream.transactionBook.get().addingTransaction(product, transaction,
            transaction.getTickerResponseItem());
    // The reference is updated before emitting, so transactionBook.get() already returns the book
    // that subscribers receive.
    marketStream.transactionBook.set(addingTransaction);
    marketStream.transactionBookSubject.d(addingTransaction);
  }
}
