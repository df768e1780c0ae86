/*
 * Stores each received TransactionBook in the MarketViewModel's transactionBook field, then calls
 * postTransactions, so the field already holds the new book during that call.
 */
package app.market.candles;

import com.blockchain.android.model.binance.TransactionBook;
import com.blockchain.android.ui.binance.MarketViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class MarketTransactionConsumer<T> implements p1.a.m.d_2<TransactionBook> {

  public final MarketViewModel $viewModel;

  public MarketTransactionConsumer(MarketViewModel marketViewModel) {
    this.$viewModel = marketViewModel;
  }

  @Override public final void accept(TransactionBook transactionBook) {
    MarketViewModel marketViewModel = this.$viewModel;
    // A null book fails here, before the view model changes.
    Intrinsics.checkNotNullExpressionValue(transactionBook, "it");
    marketViewModel.transactionBook = transactionBook;
    this.$viewModel.postTransactions();
  }
}
