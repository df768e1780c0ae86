/*
 * For each TransactionBook, stores it in the TickerViewModel's transactionBook field and then
 * calls loadTransactions with the product fixed at construction, so one consumer serves one
 * product.
 */
package app.market.candles;

import com.blockchain.android.model.binance.Product;
import com.blockchain.android.model.binance.TransactionBook;
import com.blockchain.android.ui.binance.TickerViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class TickerBookConsumer<T> implements p1.a.m.d_2<TransactionBook> {

  public final Product $product;
  public final TickerViewModel $viewModel;

  public TickerBookConsumer(TickerViewModel tickerViewModel, Product product) {
    this.$viewModel = tickerViewModel;
    this.$product = product;
  }

  @Override public final void accept(TransactionBook transactionBook) {
    TickerViewModel tickerViewModel = this.$viewModel;
    Intrinsics.checkNotNullExpressionValue(transactionBook, "it");
    tickerViewModel.transactionBook = transactionBook;
    // The field is written first, so it already holds the new book while loadTransactions runs.
    this.$viewModel.loadTransactions(this.$product);
  }
}
