/*
 * Adds each product and Transaction pair, along with the transaction's original ticker item, to
 * the StreamState's TransactionBook, then emits the new book through transactionBookSubject.
 */
package app.market.candles;

import com.blockchain.android.model.binance.Product;
import com.blockchain.android.model.binance.Transaction;
import com.blockchain.android.model.binance.TransactionBook;

import kotlin.Pair;

public final class TransactionConsumer<T> implements p1.a.m.d_2<Pair<? extends Product, ? extends Transaction>> {

  public final StreamState this$0;

  public TransactionConsumer(StreamState streamState) {
    this.this$0 = streamState;
  }

  @Override public final void accept(Pair<? extends Product, ? extends Transaction> pair) {
    Product product = (Product) pair.getFirst();
    Transaction transaction = (Transaction) pair.getSecond();
    StreamState streamState = this.this$0;
    TransactionBook addingTransaction =
        streamState.transactionBook.get().addingTransaction(product, transaction,
            transaction.getTickerResponseItem());
    // Storing before emitting keeps transactionBook.get() equal to the book that subscribers are
    // handed at that moment.
    streamState.transactionBook.set(addingTransaction);
    streamState.transactionBookSubject.d(addingTransaction);
  }
}
