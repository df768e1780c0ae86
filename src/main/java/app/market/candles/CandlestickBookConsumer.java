/*
 * Receives each CandlestickBook, stores it in the given MarketViewModel's candlestickBook field
 * and then calls postCandlesticks, so the field already holds the new book during that call.
 */
package app.market.candles;

import com.blockchain.android.model.binance.CandlestickBook;
import com.blockchain.android.ui.binance.MarketViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class CandlestickBookConsumer<T> implements p1.a.m.d_2<CandlestickBook> {

  public final MarketViewModel $viewModel;

  public CandlestickBookConsumer(MarketViewModel marketViewModel) {
    this.$viewModel = marketViewModel;
  }

  @Override public final void accept(CandlestickBook candlestickBook) {
    MarketViewModel marketViewModel = this.$viewModel;
    // A null book fails here, before the view model is changed.
    Intrinsics.checkNotNullExpressionValue(candlestickBook, "it");
    marketViewModel.candlestickBook = candlestickBook;
    this.$viewModel.postCandlesticks();
  }
}
